/*
 * Keeps one shared poller whose timer starts at construction. Each tick with a logged-in user
 * sends a request round to the thread pool. That round's result map is kept in readSigns and
 * pushed to registered listeners. stop ends the timer and drops the instance, so the next
 * getInstance schedules afresh.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;

import com.valsavel.chemistry.entry.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessagePoller {
	private static final String TAG="MessagePoolTask";
	private  static MessagePoller instance;
	private Timer timer;
	UserManager userManager ;
	Map<Integer, Integer> readSigns = null;
	
	// Written on the UI thread and read by the poll on a pool thread.
	private List<OrderNoticeListener> listeners=new CopyOnWriteArrayList<OrderNoticeListener>();
	
	private MessagePoller(Context context) {
		userManager = UserManager.getInstance(context);
		schedulePolling();
	}
	
	/**
	 * Only the first caller's context is used; later contexts are ignored until stop.
	 */
	public static MessagePoller getInstance(Context context){
		synchronized (TAG) {
			if(instance==null){
			    instance=new MessagePoller(context);
			 }
			return instance;
		}
	}
	
	
	public void schedulePolling() {
		/* three minutes period */
		long period = 3*60*1000;
		timer = new Timer();
		// The first poll runs 5000 ms after creation, then one runs every 3*60*1000 = 180000 ms.
		timer.schedule(new MessagePollTimerTask(this), 5000, period);
	}

	

	public void pollMessages() {
		UserInfo userInfo = userManager.getUserInfo();
		// No user info means nobody is logged in, so no request is sent this round.
		if(userInfo==null){
			return;
		}
		
		ThreadPoolManager.getInstance().execute(
				new MessagePollRunnable(this));
	}

	public void addListener(OrderNoticeListener listener) {
		if(listener!=null && !listeners.contains(listener) ){
			// A new listener gets the latest map at once, which is null until a poll has
			// succeeded.
			listener.orderNotice(readSigns);
			listeners.add(listener);
		}
	}

	public void removeListener(OrderNoticeListener listener) {
		listeners.remove(listener);
	}
	
	void notifyListeners(Map<Integer, Integer> rs){
		if (!listeners.isEmpty()) {
			for(OrderNoticeListener l: listeners){
				l.orderNotice(rs);
			}
		}
	}
	
	public void stop(){
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		instance=null;
	}
	
	public interface OrderNoticeListener {
		public void orderNotice(Map<Integer, Integer> rs);
	}


}
