/*
 * Runs one callback job as an AsyncTask tagged with an integer id. The callback's preExecute gates
 * it on the UI thread, doTaskInBackground makes the result on a worker thread, and onResult gets
 * it back on the UI thread. As an Observer it cancels itself when notified with its own id.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Observable;
import java.util.Observer;

/**
 * 用于异步调用的BackgroundTask,该类实现了{@link Observer},收到与taskId相同的通知时,
 * 将以true做为参数调用{@link #cancel(boolean)},取消正在执行的异步任务
 * 
 */
@SuppressWarnings("rawtypes")
public class BackgroundTask<T> extends AsyncTask<Void, Object, T> implements
		Observer {

	@Override
	protected T doInBackground(Void... params) {
		return runTask(params);
	}

	protected Integer taskId = -1;
	protected Context context = null;
	protected BackgroundTaskCallback<T> callback = null;

	public BackgroundTask(Context context, BackgroundTaskCallback<T> callback,
			Integer taskId) {
		this.context = context;
		this.callback = callback;
		this.taskId = taskId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Cancelling before the work starts makes AsyncTask skip doInBackground and onPostExecute,
		// so onResult is not called.
		if (!callback.preExecute(this, taskId)) {
			cancel(false);
		}
	}

	@Override
	protected void onPostExecute(T result) {
		super.onPostExecute(result);
		callback.onResult(taskId, result);
	}

	/**
	 * implements Observer
	 */
	@Override
	public void update(Observable observable, Object data) {
		// data must be an Integer of equal value, so 5L does not match id 5.
		if (taskId.equals(data) && getStatus() == Status.RUNNING) {
			cancel(true);
		}
	}

	/**
	 * 在后台线程执行回调的任务,子类可覆盖
	 */
	protected T runTask(Void... params) {
		return callback.doTaskInBackground(taskId);
	}

}
