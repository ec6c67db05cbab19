/*
 * Timer callback that hands each scheduled tick to the poller's pollMessages.
 */
package com.valsavel.chemistry.framework;

import java.util.TimerTask;

class MessagePollTimerTask extends TimerTask {
	final MessagePoller poller;

	MessagePollTimerTask(MessagePoller poller) {
		this.poller = poller;
	}

	@Override
	public void run() {
		poller.pollMessages();
	}
}
