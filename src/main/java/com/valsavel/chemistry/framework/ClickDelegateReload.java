package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Retry handler for the prompt layout; asks again for the page whose load failed.
 */
class ClickDelegateReload implements View.OnClickListener
{

    final OrderSelectFragment fragment;

    ClickDelegateReload(OrderSelectFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The failed load rolled pageIndex back, so it is stepped up again to match the page
        // resent. Goes through loadOrders, so an in-flight load with the same id is cancelled
        // first.
        this.fragment.request.setCurrentPage(++this.fragment.pageIndex);
        this.fragment.loadOrders();

    }
}
