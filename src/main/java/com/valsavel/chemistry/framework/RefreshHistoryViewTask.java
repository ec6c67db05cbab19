/*
 * On the UI thread, redraws the history chips from the freshly loaded list and then shows the
 * history panel.
 */
package com.valsavel.chemistry.framework;

class RefreshHistoryViewTask implements Runnable{

	final LoadSearchHistoryTask task;

	RefreshHistoryViewTask(LoadSearchHistoryTask task){
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.refreshHistoryViews();
		task.fragment.showHistoryLayout();
	}

}
