/*
 * Restores full window alpha whenever the photo popup closes, undoing the dimming applied by
 * showPhotoPopup.
 */
package com.valsavel.chemistry.framework;

import android.widget.PopupWindow;

class PhotoPopupDismissListener implements PopupWindow.OnDismissListener {
    final MyFragment fragment;

    PhotoPopupDismissListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setBackgroundAlpha(1f);
    }
}
