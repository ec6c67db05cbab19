/*
 * Handles the result screen's two buttons. The keyword button switches back to the search
 * fragment; cancel calls onBackClick, which finishes the activity.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

import com.valsavel.chemistry.R;

class SearchResultClickListener implements View.OnClickListener{
	
	final SearchResultFragment fragment;
	
	SearchResultClickListener(SearchResultFragment searchResultFragment){
		this.fragment = searchResultFragment;
	}

	@Override
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.btn_search://当前搜索内容
			fragment.switchFragment(TabFragmentManager.getInstance().getBaseKeywordSearchFragment(), fragment);
			break;
		case R.id.tv_search_cancel://返回
			fragment.onBackClick();
			break;
		}
	}
}
