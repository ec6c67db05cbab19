/*
 * Timer tick for the home banner. It skips the tick while the user is touching the banner or the
 * fragment is detached. Otherwise it posts the gallery advance to the UI thread, because the Timer
 * thread must not touch views.
 */
package com.valsavel.chemistry.framework;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {
	final HomeFragment fragment;

	BannerTimerTask(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (!fragment.userTouching && fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(
					new BannerNextRunnable(this));
		}
	}
}
