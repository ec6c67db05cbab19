/*
 * Contact-center link handler on the forgot-password screen: it opens the default two-button
 * dialog, where OK runs DialPhoneRunnable and cancel only closes it.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class ContactCenterClickListener implements View.OnClickListener {
	final ForgetPasswordFragment fragment;
	ContactCenterClickListener(ForgetPasswordFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		DialogUtils.showDefaultDialog(fragment.getActivity(), new DialPhoneRunnable(this), null);
	}
}
