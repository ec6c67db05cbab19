/*
 * Starts a search when the search action fires on the keyword box. It returns true only then, so
 * every other action keeps its default handling.
 */
package com.valsavel.chemistry.framework;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class BaseKeywordEditorActionListener implements OnEditorActionListener{
	
	final BaseKeywordSearchFragment fragment;

	BaseKeywordEditorActionListener(BaseKeywordSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		LogUtil.logInfo("BaseKeywordSearchFragment", "[onEditorAction]actionId:" + actionId);
		boolean flag = false;
		// Either code counts as a search request; performSearch itself ignores an empty box.
		if( actionId == KeyEvent.KEYCODE_SEARCH || actionId == EditorInfo.IME_ACTION_SEARCH){
			flag = true;
			fragment.performSearch();
		}
        return flag; 
	}

}
