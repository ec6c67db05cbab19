package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqRegister;
import com.valsavel.chemistry.entry.resp.RespLogin;

/**
 * Background callback for task 1002. preExecute shows a progress dialog, and doRegister posts the
 * fragment's captcha, mobile and password with device info as JSON. handleResult closes the dialog
 * and acts on the reply.
 */
class RegisterTask implements BackgroundTaskCallback {

	final RegisterFragment owner;

	RegisterTask(RegisterFragment registerfragment) {
		super();
		owner = registerfragment;
	}

	public Object doTaskInBackground(Integer integer) {
		return doRegister(integer);
	}

	public void onResult(Integer integer, Object obj) {
		handleResult(integer, (RespLogin) obj);
	}

	public boolean preExecute(BackgroundTask backgroundtask, Integer integer) {
		owner.startProgressBar(owner.getString(R.string.hint), owner.getString(R.string.being_registered));
		return true;
	}

	/**
	 * A null reply shows a network-error toast. A returnCode of "success" stores customer, token,
	 * mobile and password, then shows the enterprise hint instead of going back; any other code
	 * goes to handleException.
	 */
	public void handleResult(Integer integer, RespLogin resplogin) {
		owner.stopProgressBar();
		if (resplogin != null) {
			if ("success".equals(resplogin.getReturnCode())) {
				UserManager.getInstance(owner.getActivity()).setUserInfo(resplogin.getCustomer());
				UserManager.getInstance(owner.getActivity()).setToken(resplogin.getToken());
				UserManager.getInstance(owner.getActivity()).saveUserEntity(owner.mobile, owner.password);
				owner.showEnterpriseHint();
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

	public RespLogin doRegister(Integer integer) {
		ReqRegister reqregister = new ReqRegister();
		reqregister.setCaptcha(owner.captcha);
		reqregister.setDevice(DeviceUtil.getDeviceInfo(owner.getActivity()));
		reqregister.setMobile(owner.mobile);
		reqregister.setPassword(owner.password);
		return HttpClient.postForObject("https://api.service.example/v1/customer/register", RespLogin.class, JsonUtils.toJson(reqregister).getBytes());
	}
}
