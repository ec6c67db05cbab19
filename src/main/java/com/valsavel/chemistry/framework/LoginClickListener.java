package com.valsavel.chemistry.framework;

import android.view.View;

import com.valsavel.chemistry.R;

/**
 * Dispatches clicks on the login screen by view id. login validates and submits; regist and
 * forget_password switch to fragments from TabFragmentManager, passing the login fragment as the
 * current one. The contact-center text opens a dialog whose action places a call, and any other id
 * is ignored.
 */
class LoginClickListener implements android.view.View.OnClickListener {

	final LoginFragment owner;

	LoginClickListener(LoginFragment loginfragment) {
		super();
		owner = loginfragment;
	}

	public void onClick(View view) {
		switch(view.getId()){
		default:
			break;
		case R.id.login:
			owner.login();
			break;
		case R.id.regist:
			owner.switchFragment(TabFragmentManager.getInstance().getRegisterFragment(), owner);
			break;
		case R.id.forget_password:
			BaseFragment basefragment = TabFragmentManager.getInstance().getForgetPasswordFragment();
			owner.switchFragment(basefragment, owner);
			break;
		case R.id.tv_constact_center:
			// LoginCallRunnable is built with this listener because it reaches the fragment
			// through owner.owner.
			DialogUtils.showDefaultDialog(owner.getActivity(), new LoginCallRunnable(this), null);
			break;
		}
	}
}
