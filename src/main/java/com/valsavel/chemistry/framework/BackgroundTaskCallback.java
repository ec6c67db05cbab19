/*
 * Hooks for BackgroundTask: a UI-thread gate, a worker-thread job, then UI-thread result delivery.
 */
package com.valsavel.chemistry.framework;

public interface BackgroundTaskCallback<T> {
	boolean preExecute(BackgroundTask<T> task, Integer taskId);

	T doTaskInBackground(Integer taskId);

	void onResult(Integer taskId, T result);
}
