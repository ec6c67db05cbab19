/*
 * Tracks whether a finger is on the banner. It sets the fragment's userTouching on down and clears
 * it on up or cancel, so BannerTimerTask skips auto-advance during a drag.
 */
package com.valsavel.chemistry.framework;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
	final HomeFragment fragment;

	HomeTouchListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.userTouching = true;
			LogUtil.logInfo("HomeFragment", "ACTION_DOWN");
			break;
		case MotionEvent.ACTION_UP:
			fragment.userTouching = false;
			LogUtil.logInfo("HomeFragment", "ACTION_UP");
			break;
		case MotionEvent.ACTION_CANCEL:
			fragment.userTouching = false;
			break;
		}
		// Returning false leaves the event unconsumed, so the gallery still scrolls and receives
		// clicks.
		return false;
	}
}
