/*
 * Runs on a pool thread to read the history file at the fragment's history path and parse it as a
 * JSON list. The parsed list replaces historyList, then RefreshHistoryViewTask is posted to the UI
 * thread to redraw the chips.
 */
package com.valsavel.chemistry.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载搜索历史
 *
 */
class LoadSearchHistoryTask implements Runnable{

	
	final BaseKeywordSearchFragment fragment;

	LoadSearchHistoryTask(BaseKeywordSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Clearing first means a blank file or an empty parse leaves no entries, and in those
		// cases the views are not refreshed.
		fragment.historyList.clear();
		String content = AppFileHelper.readFile(fragment.getHistoryKey(), true);
		LogUtil.logInfo("BaseKeywordSearchFragment", "[initSearchHistory]content:" + content);
		if( StringUtils.isBlank(content) ) return;
		
		List<String> data = JsonUtils.fromJson(content, ArrayList.class);
		
		if( data == null || data.isEmpty() ) return;
		fragment.historyList = data;
		LogUtil.logInfo("BaseKeywordSearchFragment", "[initSearchHistory]mHistoryDatas:" + fragment.historyList.size());
		// Skips the redraw when the fragment has been detached while the file was read.
		if( fragment.getActivity() != null ){
			fragment.getActivity().runOnUiThread(new RefreshHistoryViewTask(this));
		}
		
	}

}
