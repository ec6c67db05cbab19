/*
 * Click listener that forwards every click to the feedback fragment's onBackClick, whichever view
 * was clicked.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class ClickDelegateBack implements View.OnClickListener
{

    final FeedbackFragment fragment;

    ClickDelegateBack(FeedbackFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        this.fragment.onBackClick();
    }
}
