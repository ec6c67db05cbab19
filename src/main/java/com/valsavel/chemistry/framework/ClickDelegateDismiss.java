package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Forwards a click to the fragment's validateAndSubmit; keeps a strong reference to the fragment.
 */
class ClickDelegateDismiss implements View.OnClickListener
{

    final FeedbackFragment fragment;

    ClickDelegateDismiss(FeedbackFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // All logic lives in the fragment; this class only adapts the click.
        this.fragment.validateAndSubmit();
    }
}
