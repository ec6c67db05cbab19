package com.valsavel.chemistry.framework;

import android.widget.PopupWindow;

/**
 * Puts the window back to full opacity, 1.0, when the enterprise hint popup closes, undoing the
 * 0.6 set by showEnterpriseHint.
 */
class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {

	final RegisterFragment owner;

	PopupDismissListener(RegisterFragment registerfragment) {
		super();
		owner = registerfragment;
	}

	public void onDismiss() {
		owner.setBackgroundAlpha(1.0F);
	}
}
