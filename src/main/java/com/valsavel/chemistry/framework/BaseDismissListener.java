/*
 * Resets the hosting activity's background alpha to 1 when a popup window is dismissed.
 */
package com.valsavel.chemistry.framework;

import android.widget.PopupWindow;

class BaseDismissListener implements PopupWindow.OnDismissListener {
	final BaseFragment fragment;

	BaseDismissListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.setBackgroundAlpha(1f);
	}
}
