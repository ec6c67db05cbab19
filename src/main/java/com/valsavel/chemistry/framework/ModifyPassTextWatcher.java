package com.valsavel.chemistry.framework;

import android.text.Editable;
import android.text.TextWatcher;

import com.valsavel.chemistry.R;

/**
 * Watches the three password fields. On every text change it re-runs isInputValid and sets the
 * confirm button's enabled state and background to match, so the button is clickable only while
 * the form is valid. The before and after callbacks do nothing.
 */
class ModifyPassTextWatcher implements TextWatcher {

	final ModifyPassFragment owner;

	ModifyPassTextWatcher(ModifyPassFragment modifypassfragment) {
		super();
		owner = modifypassfragment;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		if (owner.isInputValid()) {
			owner.confirmButton.setEnabled(true);
			owner.confirmButton.setBackgroundResource(R.drawable.fillet_button_bg);
		} else {
			owner.confirmButton.setEnabled(false);
			owner.confirmButton.setBackgroundResource(R.drawable.rectangle_color_sx);
		}
	}
}
