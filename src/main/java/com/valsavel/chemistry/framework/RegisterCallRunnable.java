package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.net.Uri;

/**
 * Run by the contact-center dialog opened from RegisterClickListener. It starts an ACTION_CALL
 * intent from the register fragment, reached through owner.owner.
 */
class RegisterCallRunnable implements Runnable {

	final RegisterClickListener owner;

	RegisterCallRunnable(RegisterClickListener registerclicklistener) {
		super();
		owner = registerclicklistener;
	}

	public void run() {
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:000-00000000"));
		owner.owner.startActivity(intent);
	}
}
