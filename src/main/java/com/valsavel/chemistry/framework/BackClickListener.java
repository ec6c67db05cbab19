/*
 * Forwards a click to the settings fragment's onBackClick handler.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	BackClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackClick();
	}
}
