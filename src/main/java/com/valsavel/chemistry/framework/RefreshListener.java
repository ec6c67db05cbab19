/*
 * Pull-to-refresh handler that re-requests adverts, focus items and orders. Each request cancels
 * its earlier task with the same id first. Load-more does nothing.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.view.PullToRefreshLayout;

class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final HomeFragment fragment;

	RefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		fragment.requestAdverts();
		fragment.requestFocus();
		fragment.requestOrders();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}
}
