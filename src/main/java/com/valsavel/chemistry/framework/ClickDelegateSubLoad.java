/*
 * Click listener that reruns the sub-order load on its fragment; that fragment's callback shows it
 * as the retry action when a load returns nothing.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class ClickDelegateSubLoad implements View.OnClickListener
{

    final ReleaseSubOrderFragment fragment;

    ClickDelegateSubLoad(ReleaseSubOrderFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        this.fragment.loadSubOrders();
    }
}
