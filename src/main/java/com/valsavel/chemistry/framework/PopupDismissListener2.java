package com.valsavel.chemistry.framework;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final MyFragment fragment;

    PopupDismissListener2(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setBackgroundAlpha(1f);
    }
}
