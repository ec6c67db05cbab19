package com.valsavel.chemistry.framework;

/**
 * 保存搜索历史
 *
 */
class SaveSearchHistoryTask implements Runnable{

	final BaseKeywordSearchFragment fragment;
	// Taken on the calling thread: once the fragment is replaced, getActivity() gives null.
	final String historyKey;

	SaveSearchHistoryTask(BaseKeywordSearchFragment fragment){
		this.fragment = fragment;
		this.historyKey = fragment.getHistoryKey();
	}

	@Override
	public void run() {
		AppFileHelper.writeFile(JsonUtils.toJson(fragment.historyList), historyKey, true);
	}

}
