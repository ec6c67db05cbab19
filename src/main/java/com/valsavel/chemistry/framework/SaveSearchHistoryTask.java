package com.valsavel.chemistry.framework;

/**
 * 保存搜索历史
 *
 */
class SaveSearchHistoryTask implements Runnable{

	final BaseKeywordSearchFragment fragment;

	SaveSearchHistoryTask(BaseKeywordSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		AppFileHelper.writeFile(JsonUtils.toJson2(fragment.historyList), fragment.getHistoryKey(), true);
	}

}
