package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqLogin;
import com.valsavel.chemistry.entry.resp.RespLogin;

/**
 * Background callback for task 1000. preExecute shows a progress dialog, and login builds a
 * ReqLogin from device info, the fragment's username and its password passed through
 * KeyUtil.encrypt, then posts it as JSON. handleResult closes the dialog and acts on the reply.
 */
class LoginTask implements BackgroundTaskCallback {

	final LoginFragment owner;

	LoginTask(LoginFragment loginfragment) {
		super();
		owner = loginfragment;
	}

	public Object doTaskInBackground(Integer integer) {
		return login(integer);
	}

	public void onResult(Integer integer, Object obj) {
		handleResult(integer, (RespLogin) obj);
	}

	public boolean preExecute(BackgroundTask backgroundtask, Integer integer) {
		owner.startProgressBar(owner.getString(R.string.hint), owner.getString(R.string.landing));
		return true;
	}

	/**
	 * Three outcomes follow. A null reply shows a network-error toast. A returnCode of "success"
	 * stores customer, token and credentials, toasts and goes back, and any other code goes to
	 * handleException with the reply's exception code.
	 */
	public void handleResult(Integer integer, RespLogin resplogin) {
		LogUtil.logInfo("UserLoginFragment", (new StringBuilder("[result]:")).append(resplogin).toString());
		// Stopped before branching, so the progress dialog closes on every outcome.
		owner.stopProgressBar();
		if (resplogin != null) {
			if ("success".equals(resplogin.getReturnCode())) {
				UserManager.getInstance(owner.getActivity()).setUserInfo(resplogin.getCustomer());
				UserManager.getInstance(owner.getActivity()).setToken(resplogin.getToken());
				// Saves the password as typed, not the encrypted form that was sent in the
				// request.
				UserManager.getInstance(owner.getActivity()).saveUserEntity(owner.username, owner.password);
				owner.showToastRes(R.string.login_success);
				owner.onBackClick();
				return;
			} else {
				owner.handleException(resplogin.getExceptionCode());
				return;
			}
		} else {
			owner.showToastRes(R.string.net_error);
			return;
		}
	}

	public RespLogin login(Integer integer) {
		ReqLogin reqlogin = new ReqLogin();
		reqlogin.setDevice(DeviceUtil.getDeviceInfo(owner.getActivity()));
		reqlogin.setMobile(owner.username);
		reqlogin.setPassword(KeyUtil.encrypt(owner.password));
		String s = JsonUtils.toJson(reqlogin);
		LogUtil.logInfo("UserLoginFragment", "doTaskInBackground");
		return HttpClient.postForObject("https://api.service.example/v1/customer/login", RespLogin.class, s.getBytes());
	}
}
