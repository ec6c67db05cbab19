/*
 * UI-thread step after the cache load. It pushes the cached lists into the banner, the dots and
 * both list views, then starts the three network requests.
 */
package com.valsavel.chemistry.framework;

class RefreshUiRunnable implements Runnable {
	final LoadDataRunnable task;

	RefreshUiRunnable(LoadDataRunnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.bannerAdapter.setAdverts(task.fragment.adverts);
		if (!task.fragment.adverts.isEmpty()) {
			// The starting selection is a multiple of the count, so it maps to advert 0. For
			// example, 5 adverts select 5000, which is index 0.
			task.fragment.bannerGallery.setSelection(task.fragment.adverts.size() * 1000);
		}
		// The timer and the dots are updated only after the adapter has the new list, because both
		// depend on its size.
		task.fragment.updateBannerTimer();
		task.fragment.refreshIndicators();
		task.fragment.focusListView.setDatas(task.fragment.focusList);
		task.fragment.orderListView.setDatas(task.fragment.orders);
		task.fragment.requestAdverts();
		task.fragment.requestOrders();
		task.fragment.requestFocus();
	}
}
