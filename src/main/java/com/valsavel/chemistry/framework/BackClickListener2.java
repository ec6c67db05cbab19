package com.valsavel.chemistry.framework;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final CommonWebViewFragment fragment;

    BackClickListener2(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackClick();
    }
}
