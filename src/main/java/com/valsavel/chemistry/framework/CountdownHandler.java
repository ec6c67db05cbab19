package com.valsavel.chemistry.framework;

import android.os.Handler;
import android.os.Message;

import com.valsavel.chemistry.R;

/**
 * Receives TimerManager messages for a BaseIdfcodeFragment. A finished message resets the verify
 * button through stopCountdown, and each tick writes the remaining count from arg1 into the button
 * text.
 */
class CountdownHandler extends Handler {

	final BaseIdfcodeFragment owner;

	CountdownHandler(BaseIdfcodeFragment fragment) {
		super();
		owner = fragment;
	}

	public void handleMessage(Message message) {
		switch(message.what){
		default:
			break;
		case TimerManager.MSG_FINISHED:
			owner.stopCountdown();
			break;
		case TimerManager.MSG_TICK:
			// Ticks are dropped while the fragment is not resumed or before initView has found the
			// button.
			if (owner.resumed && owner.verifyButton != null) {
				owner.verifyButton.setText(owner.getString(R.string.ifcore_repeat, new Object[] {
						Integer.valueOf(message.arg1)
				}));
				break;
			}
		}
	}
}
