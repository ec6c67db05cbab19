package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Forwards a click on the title's left button to RegisterFragment.onBackClick, which returns to
 * the previous fragment.
 */
class RegisterBackClickListener implements android.view.View.OnClickListener {

	final RegisterFragment owner;

	RegisterBackClickListener(RegisterFragment registerfragment) {
		super();
		owner = registerfragment;
	}

	public void onClick(View view) {
		owner.onBackClick();
	}
}
