/*
 * Click handler that closes the owning filter fragment's panel.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
	final BaseFilterFragment fragment;

	FilterClickListener(BaseFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.hidePanel();
	}
}
