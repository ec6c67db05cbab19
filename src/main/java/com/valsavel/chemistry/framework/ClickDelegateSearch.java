/*
 * Click listener that opens the search screen through the order selection fragment's openSearch;
 * that fragment sets it as its title bar's right-side action.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class ClickDelegateSearch implements View.OnClickListener
{

    final OrderSelectFragment fragment;

    ClickDelegateSearch(OrderSelectFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        this.fragment.openSearch();
    }
}
