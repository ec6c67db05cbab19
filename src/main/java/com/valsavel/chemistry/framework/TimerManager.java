/*
 * Runs named countdowns, each on its own java.util.Timer. A string key maps to both the Timer and
 * its ScheduledMessageTask. Each tick sends a Message to the task's Handler and runs its Runnable,
 * and either can be swapped while the countdown runs. When the count reaches zero, the entry
 * removes itself through cancel. Every map access sits in a synchronized method, so callers on any
 * thread share one lock with the ticks themselves.
 */
package com.valsavel.chemistry.framework;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {

	public static final int MSG_TICK = 1;
	public static final int MSG_FINISHED = 2;
	private static final String TAG = "TimerTask";

	private static TimerManager instance = null;

	private HashMap<String, Timer> timers = new HashMap<String, Timer>();
	private HashMap<String, ScheduledMessageTask> tasks = new HashMap<String, ScheduledMessageTask>();

	/**
	 * Counts down from remainingCount. With count 3 the handler gets MSG_TICK with arg1 3, 2, 1,
	 * then MSG_FINISHED with arg1 0, four messages in all.
	 */
	class ScheduledMessageTask extends TimerTask {

		private Handler handler;
		private Runnable runnable;
		private int remainingCount = 0;
		private String key;

		public ScheduledMessageTask(String key, Handler handler, int remainingCount) {
			this.handler = handler;
			this.remainingCount = remainingCount;
			this.key=key;
		}

		public ScheduledMessageTask(String key, Runnable runnable, int remainingCount) {
			this.remainingCount = remainingCount;
			this.runnable = runnable;
			this.key=key;
		}

		public void setHandler(Handler handler) {
			this.handler = handler;
		}
		
		public void setRunnable(Runnable runnable){
			this.runnable = runnable;
		}

		@Override
		public void run() {
			if (handler != null) {
				Message msg = Message.obtain();
				msg.arg1 = remainingCount;
				if (remainingCount > 0) {
					msg.what = MSG_TICK;
				} else {
					msg.what = MSG_FINISHED;
					// Timer allows cancel from inside its own task; the finished message below is
					// still sent.
					TimerManager.getInstance().cancel(key);
				}
				handler.sendMessage(msg);
			}
			
			if(runnable!=null){
				runnable.run();
			}
			
			// This also ends an entry with no handler, so a detached task still stops at zero.
			if(this.remainingCount <=0){
				TimerManager.getInstance().cancel(key);
			}
			remainingCount--;
		}
	}

	private TimerManager() {

	}

	public static TimerManager getInstance() {
		synchronized (TAG) {
			if (instance == null) {
				instance = new TimerManager();
			}
			return instance;
		}
	}

	/**
	 * A key already in use has its old Timer cancelled first, so rescheduling restarts the
	 * countdown rather than running two.
	 */
	public synchronized  void schedule(String key, long delay, long period, int count, Handler handler) {
		Timer t = timers.remove(key);
		if (t != null) {
			t.cancel();
		}
		t = new Timer();
		ScheduledMessageTask task = new ScheduledMessageTask(key, handler, count);
		t.schedule(task, delay, period);
		tasks.put(key, task);
		timers.put(key, t);
	}
	
	public synchronized void cancel(String key) {
		Timer t = timers.remove(key);
		tasks.remove(key);
		if (t != null) {
			t.cancel();
		}
	}
	
	/**
	 * Both maps end empty, even when timers was empty already.
	 */
	public synchronized void cancelAll() {
		if(timers != null && !timers.isEmpty()){
			for(String al : timers.keySet()){
				Timer t = timers.get(al);
				if(t!=null){
					t.cancel();
				}
			}
			timers.clear();
		}
		tasks.clear();
	}
	
	/**
	 * Returns false for an unknown key, including one whose countdown has finished and removed
	 * itself.
	 */
	public synchronized boolean updateHandler(String key, Handler handler){
		ScheduledMessageTask task = tasks.get(key);
		if(task != null){
			task.setHandler(handler);
			return true;
		}
		return false;
	}
	
	public synchronized boolean updateRunnable(String key, Runnable runnable){
		ScheduledMessageTask task = tasks.get(key);
		if(task != null){
			task.setRunnable(runnable);
			return true;
		}
		return false;
	}
	
	/**
	 * The timer keeps counting with no output; updateHandler or updateRunnable can reattach output
	 * later.
	 */
	public synchronized void detachTask(String key){
		ScheduledMessageTask task = tasks.get(key);
		if(task != null){
			task.setHandler(null);
			task.setRunnable(null);
		}
	}
	
	/**
	 * HashMap order is unspecified, so "first" is whichever key the map yields. Returns null when
	 * nothing is scheduled.
	 */
	public synchronized String attachHandlerToFirst(Handler handler){
		String key = null;
		Iterator<String> iterator = tasks.keySet().iterator();
		if(iterator.hasNext()){
			key = iterator.next();
			tasks.get(key).setHandler(handler);
		}
		return key;
	}
}
