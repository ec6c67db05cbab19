package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Retry handler for the prompt layout; resends the request as it currently stands.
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
        // Goes through loadOrders, so an in-flight load with the same id is cancelled first.
        this.fragment.loadOrders();

    }
}
