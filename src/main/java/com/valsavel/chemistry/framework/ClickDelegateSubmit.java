package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Forwards a click to the fragment's validateAndSubmit; keeps a strong reference to the fragment.
 */
class ClickDelegateSubmit implements View.OnClickListener
{

    /**
     * While a view holds this listener, the strong reference keeps the fragment reachable as well.
     */
    final FeedbackFragment fragment;

    ClickDelegateSubmit(FeedbackFragment fragment)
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
