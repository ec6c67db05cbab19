package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqModifyPass;
import com.valsavel.chemistry.entry.resp.RespLogin;

/**
 * Background callback for task 1005. preExecute shows a progress dialog, and modifyPassword posts
 * customer id, token, device info and the old and new passwords as JSON. handleResult closes the
 * dialog and acts on the reply.
 */
class ModifyPassTask implements BackgroundTaskCallback {

	final ModifyPassFragment owner;

	ModifyPassTask(ModifyPassFragment modifypassfragment) {
		super();
		owner = modifypassfragment;
	}

	public Object doTaskInBackground(Integer integer) {
		return modifyPassword(integer);
	}

	public void onResult(Integer integer, Object obj) {
		handleResult(integer, (RespLogin) obj);
	}

	public boolean preExecute(BackgroundTask backgroundtask, Integer integer) {
		owner.startProgressBar("", "\u6B63\u5728\u4FEE\u6539\u5BC6\u7801...");
		return true;
	}

	/**
	 * A null reply shows a network-error toast. A returnCode of "success" stores the returned
	 * customer and token, saves the new password, toasts and goes back; any other code goes to
	 * handleException.
	 */
	public void handleResult(Integer integer, RespLogin resplogin) {
		owner.stopProgressBar();
		if (resplogin != null) {
			if ("success".equals(resplogin.getReturnCode())) {
				UserManager.getInstance(owner.getActivity()).setUserInfo(resplogin.getCustomer());
				UserManager.getInstance(owner.getActivity()).setToken(resplogin.getToken());
				// newPass comes from the last isInputValid call, which ran on the edit that left
				// the confirm button enabled.
				UserManager.getInstance(owner.getActivity()).savePassword(owner.newPass);
				owner.showToastRes(R.string.modify_success);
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

	public RespLogin modifyPassword(Integer integer) {
		ReqModifyPass reqmodifypass = new ReqModifyPass();
		// Customer id and token are read from the fragment's UserManager when the task runs.
		reqmodifypass.setCustomerId(owner.userManager.getCustomerId());
		reqmodifypass.setToken(owner.userManager.getToken());
		reqmodifypass.setDevice(DeviceUtil.getDeviceInfo(owner.getActivity()));
		reqmodifypass.setNewPassword(owner.newPass);
		reqmodifypass.setOldPassword(owner.oldPass);
		return HttpClient.postForObject("https://api.service.example/v1/customer/modifyPassword", RespLogin.class, JsonUtils.toJson(reqmodifypass).getBytes());
	}
}
