/*
 * On the UI thread, advances the home banner gallery by one item, or does nothing if the gallery
 * reference is null.
 */
package com.valsavel.chemistry.framework;

class BannerNextRunnable implements Runnable {
	final BannerTimerTask task;

	BannerNextRunnable(BannerTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.fragment.bannerGallery != null) {
			task.fragment.bannerGallery.next();
		}
	}
}
