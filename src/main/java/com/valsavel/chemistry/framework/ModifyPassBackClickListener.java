package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Forwards a click on the title's left button to ModifyPassFragment.onBackClick, which returns to
 * the previous fragment.
 */
class ModifyPassBackClickListener implements android.view.View.OnClickListener {

	final ModifyPassFragment owner;

	ModifyPassBackClickListener(ModifyPassFragment modifypassfragment) {
		super();
		owner = modifypassfragment;
	}

	public void onClick(View view) {
		owner.onBackClick();
	}
}
