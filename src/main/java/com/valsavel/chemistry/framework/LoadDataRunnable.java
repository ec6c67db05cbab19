/*
 * Runs on a pool thread and replaces the fragment's order, advert and focus lists with cached
 * database rows. It then hands off to RefreshUiRunnable on the UI thread. The handoff is skipped
 * if the fragment has already detached, so the views are left unchanged.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.AdvertVo;
import com.valsavel.chemistry.entry.FocusVo;
import com.valsavel.chemistry.entry.OrdersVo;

class LoadDataRunnable implements Runnable {
	final HomeFragment fragment;

	LoadDataRunnable(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.orders = DatabaseFacade.queryAll(OrdersVo.class, "recommend");
		fragment.adverts = DatabaseFacade.queryAll(AdvertVo.class, "infomation");
		fragment.focusList = DatabaseFacade.queryAll(FocusVo.class, "focus");
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new RefreshUiRunnable(this));
		}
	}
}
