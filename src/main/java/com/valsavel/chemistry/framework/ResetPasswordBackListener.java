/*
 * Back-button handler for the reset-password screen; it calls the fragment's onBackClick, which
 * returns to the previous fragment.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class ResetPasswordBackListener implements View.OnClickListener {
	final ResetPasswordFragment fragment;
	
	
	ResetPasswordBackListener(ResetPasswordFragment fragment) {
		super();
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}
}
