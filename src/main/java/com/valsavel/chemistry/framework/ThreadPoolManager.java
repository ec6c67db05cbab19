/*
 * Shares one cached thread pool across the app, created lazily by getInstance.
 */
package com.valsavel.chemistry.framework;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

	private static final String TAG = "ThreadPoolTask";
	private static ThreadPoolManager instance;
	private ExecutorService executor;

	private ThreadPoolManager() {
		executor = Executors.newCachedThreadPool();
	}

	public static ThreadPoolManager getInstance() {
		synchronized (TAG) {
			if (instance == null) {
				instance = new ThreadPoolManager();
			}
		}
		return instance;
	}

	public void execute(Runnable runnable) {
		if(executor != null){
			executor.execute(runnable);
		}
	}

	/**
	 * After this, execute on the old instance does nothing, while the next getInstance builds a
	 * new pool.
	 */
	public void shutdown() {
		if(executor != null){
			executor.shutdown();
			executor = null;
		}
		instance = null;
		
	}
}
