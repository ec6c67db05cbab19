/*
 * Resets the hosting activity's background alpha to 1 when the popup it is attached to is
 * dismissed.
 */
package com.valsavel.chemistry.framework;

import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {
	final SettingsFragment fragment;

	SharePopupDismissListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.setBackgroundAlpha(1f);
	}
}
