package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.EnterpriseInfoActivity;

/**
 * Handles clicks on the register screen and on its enterprise hint popup. The protocol link
 * switches to the user-agreement fragment, and the contact-center text opens a call dialog. The
 * popup's confirm and cancel buttons both close the popup and finish the activity, and confirm
 * first starts EnterpriseInfoActivity.
 */
class RegisterClickListener implements android.view.View.OnClickListener {

	final RegisterFragment owner;

	RegisterClickListener(RegisterFragment registerfragment) {
		super();
		owner = registerfragment;
	}

	public void onClick(View view) {
		switch(view.getId()){
		default:
			break;
		case R.id.user_register_protocol:
			BaseFragment basefragment = TabFragmentManager.getInstance().getUserAgreementFragment();
			owner.switchFragment(basefragment, owner);
			break;
		case R.id.tv_constact_center:
			DialogUtils.showDefaultDialog(owner.getActivity(), new RegisterCallRunnable(this), null);
			break;
		// This listener is attached only to the popup's confirm button. The base fragment's
		// confirm button, which shares this id, has its own listener.
		case R.id.btn_confirm:
		{
			// The popup is dismissed before the activity finishes, in both the confirm and cancel
			// branches.
			owner.dismissEnterpriseHint();
			Intent intent = new Intent();
			intent.setClass(owner.getActivity(), EnterpriseInfoActivity.class);
			owner.startActivity(intent);
			owner.finishActivity();
		}
			break;
		case R.id.btn_cancel:
			owner.dismissEnterpriseHint();
			owner.finishActivity();
			break;
		}
	}
}
