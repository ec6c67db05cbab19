package com.valsavel.chemistry.framework;

import android.view.View;

/**
 * Click listener for ModifyPassFragment's confirm button; it starts the password change request.
 * ModifyPassTextWatcher keeps the button enabled only while isInputValid passes.
 */
class SubmitClickListener implements android.view.View.OnClickListener {

	final ModifyPassFragment owner;

	SubmitClickListener(ModifyPassFragment modifypassfragment) {
		super();
		owner = modifypassfragment;
	}

	public void onClick(View view) {
		owner.requestModifyPassword();
	}
}
