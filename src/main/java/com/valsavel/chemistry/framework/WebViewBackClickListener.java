/*
 * Sends clicks on the title bar's left button to CommonWebViewFragment.onBackClick;
 * CommonWebViewFragment.initView installs it.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {
    final CommonWebViewFragment fragment;

    WebViewBackClickListener(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackClick();
    }
}
