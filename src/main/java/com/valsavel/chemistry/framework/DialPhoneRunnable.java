/*
 * Builds an ACTION_CALL intent with a tel: URI and starts it through the fragment that the parent
 * click listener holds.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.net.Uri;

class DialPhoneRunnable implements Runnable {
	final ContactCenterClickListener parent;
	
	DialPhoneRunnable(ContactCenterClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void run() {
		Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + "000-00000000"));
		this.parent.fragment.startActivity(intent);
	}
}
