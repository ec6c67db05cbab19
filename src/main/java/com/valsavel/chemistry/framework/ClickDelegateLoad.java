/*
 * Click listener that reruns the order list load on the release order fragment, which uses it as
 * its empty-state retry action.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class ClickDelegateLoad implements View.OnClickListener
{

    final ReleaseOrderFragment fragment;

    ClickDelegateLoad(ReleaseOrderFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.loadOrders();
    }
}
