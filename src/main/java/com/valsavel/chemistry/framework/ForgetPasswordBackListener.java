/*
 * Back-button handler for the forgot-password screen; it calls the fragment's onBackClick, which
 * returns to the previous fragment.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class ForgetPasswordBackListener implements View.OnClickListener {
	final ForgetPasswordFragment fragment;
	
	
	ForgetPasswordBackListener(ForgetPasswordFragment fragment) {
		super();
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}
}
