package com.valsavel.chemistry.framework;

import java.util.TimerTask;

class MessagePollTimerTask extends TimerTask {
	final MessagePoller messagePool;

	MessagePollTimerTask(MessagePoller messagePool) {
		this.messagePool = messagePool;
	}

	@Override
	public void run() {
		messagePool.pollMessages();
	}
}
