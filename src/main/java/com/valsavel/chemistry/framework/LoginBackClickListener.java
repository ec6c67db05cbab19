package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Forwards a click on the title's left button to LoginFragment.onBackClick.
 */
class LoginBackClickListener implements android.view.View.OnClickListener {

	final LoginFragment owner;

	LoginBackClickListener(LoginFragment loginfragment) {
		super();
		owner = loginfragment;
	}

	public void onClick(View view) {
		owner.onBackClick();
	}
}
