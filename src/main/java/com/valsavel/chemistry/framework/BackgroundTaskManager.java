package com.valsavel.chemistry.framework;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

public class BackgroundTaskManager {
	
	Context context;
	private HashMap<Integer,BackgroundTask<?>> tasks = new HashMap<Integer,BackgroundTask<?>>();

	public BackgroundTaskManager(Context context){
		this.context = context;
	}
	
	/**
	 * 推荐使用这个方法,创建AsyncTask的代码在UI线程初始化最合理
	 * @param callback
	 * @param taskId
	 */
	public <T> void execute(BackgroundTaskCallback<T> callback, Integer taskId){
		BackgroundTask<T> task = getOrCreateTask(callback, taskId);
		// A task of this id that is still running is left to finish rather than started twice.
		if(task.getStatus() == AsyncTask.Status.PENDING){
			task.execute(new Void[]{null});
		}
	}
	
	/**
	 * A running task of this id is reused; otherwise a new task replaces the entry, because an
	 * AsyncTask runs only once. A reused task keeps its old callback, not the one passed here.
	 */
	public <T> BackgroundTask<T> getOrCreateTask(BackgroundTaskCallback<T> callback, Integer taskId){
		BackgroundTask<T> task = (BackgroundTask<T>)tasks.get(taskId);
		if(task == null || task.getStatus()!= AsyncTask.Status.RUNNING){
			task = new BackgroundTask<T>(context, callback, taskId);
			tasks.put(taskId, task);
		}
		return task;
	}
	
	public void startTask(Integer taskId){
		BackgroundTask<?> task = tasks.get(taskId);
		if(task != null && task.getStatus() != AsyncTask.Status.RUNNING){
			// A finished task cannot run again, so a new one takes its callback.
			execute(task.callback, taskId);
		}
	}

	public void cancelTask(Integer taskId){
		BackgroundTask<?> task = tasks.get(taskId);
		if(task != null && task.getStatus()== AsyncTask.Status.RUNNING){
			// Only running tasks are cancelled and removed; pending or finished entries stay in
			// the map.
			task.cancel(true);
			tasks.remove(taskId);
		}
	}
	
	public void cancelAll(){
		if(tasks!=null && !tasks.isEmpty()){
			// iterate over a copy, cancelTask removes entries from the map
			for(Integer i : new ArrayList<Integer>(tasks.keySet())){
				cancelTask(i);
			}
		}
	}
}
