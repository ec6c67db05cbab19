/*
 * Cancel-button handler for DialogUtils.showDefaultDialog: it cancels the dialog before running
 * the optional callback, so a null callback just closes it.
 */
package com.valsavel.chemistry.framework;

import android.app.Dialog;
import android.view.View;

class DefaultDialogCancelListener implements View.OnClickListener {
	
	private final Dialog dialog;
	private final Runnable callback;
	
	DefaultDialogCancelListener(Dialog dialog, Runnable callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	

	@Override
	public void onClick(View v) {
		dialog.cancel();
		if(callback != null) {
			callback.run();
		}
	}
}
