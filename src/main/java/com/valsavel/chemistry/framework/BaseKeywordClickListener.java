/*
 * Routes clicks on the keyword search screen to BaseKeywordSearchFragment by view id, and reads or
 * writes the fragment's package-private state directly. The same instance is attached to the
 * cancel button, the current-search button, the clear-history icon, the clear-input icon and every
 * history chip.
 */
package com.valsavel.chemistry.framework;

import android.view.View;
import android.widget.TextView;

import com.valsavel.chemistry.R;

class BaseKeywordClickListener implements View.OnClickListener{
	
	final BaseKeywordSearchFragment fragment;

	BaseKeywordClickListener(BaseKeywordSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view){
		switch(view.getId()){
		case R.id.tv_search_cancel://点击返回
			fragment.onBackClick();
			break;
		case R.id.btn_current_search_content://点击当前搜索按钮
			fragment.performSearch();
			break;
		case R.id.iv_clean_search://清除所有历史记录
			fragment.clearHistory();
			break;
		// A history chip opens results straight away and does not add or save history. Setting the
		// box's text fires BaseKeywordTextWatcher, which switches to the match panel before
		// openResult replaces the fragment.
		case R.id.textview://历史记录内容
			DeviceUtil.closeBoard(fragment.getActivity());
			fragment.keyword =  ((TextView)view).getText().toString();
			fragment.searchEditText.setText(fragment.keyword);
			fragment.openResult(fragment.keyword);
			
			break;
		// Emptying the box makes the text watcher hide this icon and show history; the visibility
		// call after it keeps the history panel shown only when there is at least one entry.
		case R.id.iv_delete_all: //清除所有输入
			if( fragment.searchEditText != null ){
				fragment.searchEditText.setText("");
			}
			if( !fragment.historyList.isEmpty() ){
				fragment.historyLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
