package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.net.Uri;

/**
 * Given by LoginClickListener to the contact-center dialog. When run, it starts an ACTION_CALL
 * intent from the login fragment, reached through owner.owner; ACTION_CALL dials directly and
 * needs the call permission.
 */
class LoginCallRunnable implements Runnable {

	final LoginClickListener owner;

	LoginCallRunnable(LoginClickListener loginclicklistener) {
		super();
		owner = loginclicklistener;
	}

	public void run() {
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:000-00000000"));
		owner.owner.startActivity(intent);
	}
}
