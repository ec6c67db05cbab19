package com.valsavel.chemistry.framework;

import android.view.View;

import com.valsavel.chemistry.R;

/**
 * Routes clicks on a BaseIdfcodeFragment. The confirm button runs sendIdfcode, and the verify
 * button requests a captcha and starts a countdown unless one is already running.
 */
class IdfcodeClickListener implements android.view.View.OnClickListener {

	final BaseIdfcodeFragment owner;

	IdfcodeClickListener(BaseIdfcodeFragment idfcodefragment) {
		super();
		owner = idfcodefragment;
	}

	public void onClick(View view) {
		switch(view.getId()){
		default:
			break;
		case R.id.btn_confirm:
			owner.sendIdfcode();
			break;
		case R.id.btn_get_verify_core:
			// While counting, a verify click does nothing; a failed number check also leaves the
			// countdown unstarted.
			if (!owner.counting)
				if (owner.checkAndRequestCaptcha()) {
					owner.startCountdown();
					owner.verifyButton.setText(owner.getActivity().getString(R.string.ifcore_repeat, 60));
					// The countdown is keyed by the number just validated and runs 60 steps,
					// starting at 0 ms and repeating every 1000 ms. This matches the 60 written
					// into the button text before the first tick.
					TimerManager.getInstance().schedule(owner.phone, 0L, 1000L, 60, owner.handler);
					break;
				}
		}
	}
}
