/*
 * Keeps the search screen in step with the keyword box. Non-empty text shows the clear-input icon
 * and the match panel labelled with that text; empty text hides the icon and brings back the
 * history panel.
 */
package com.valsavel.chemistry.framework;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BaseKeywordTextWatcher implements TextWatcher{
	
    final BaseKeywordSearchFragment fragment;
    
    BaseKeywordTextWatcher(BaseKeywordSearchFragment fragment){
    	this.fragment =  fragment;
    }
	
	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		String key = editable.toString();
		// Runs after every edit, including programmatic setText calls from the click listener and
		// onContentReady.
		if( key != null && !"".equals(key) ){
			fragment.clearAllButton.setVisibility(View.VISIBLE);
			fragment.showSearchMatch(key);
		}else{
			fragment.clearAllButton.setVisibility(View.GONE);
			fragment.showHistoryLayout();
		}
	}

}
