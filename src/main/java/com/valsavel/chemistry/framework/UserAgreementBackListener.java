/*
 * Back-button handler for the user agreement screen; it calls the fragment's onBackClick when the
 * left title button is clicked.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class UserAgreementBackListener implements View.OnClickListener {
	final UserAgreementFragment fragment;
	
	
	UserAgreementBackListener(UserAgreementFragment fragment) {
		super();
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}
}
