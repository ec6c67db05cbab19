/*
 * Runs the forgot-password reset request for ForgetPasswordFragment through the
 * BackgroundTaskCallback contract. preExecute shows a progress bar, doTaskInBackground posts the
 * fragment's mobile, captcha and new password as JSON, and onResult hides the bar and reports the
 * outcome. The fragment must store those three fields before the task runs, which its submit
 * method does.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqForgetPassword;
import com.valsavel.chemistry.entry.resp.BaseResp;

class ForgetPasswordCallback implements BackgroundTaskCallback<BaseResp> {

	final ForgetPasswordFragment fragment;
	
	ForgetPasswordCallback(ForgetPasswordFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public BaseResp doTaskInBackground(Integer taskId) {
		return requestResetPassword(taskId);
	}
	
	@Override
	public void onResult(Integer taskId, BaseResp result) {
		handleResponse(taskId, result);
	}
	
	@Override
	public boolean preExecute(BackgroundTask task, Integer taskId) {
		fragment.startProgressBar(fragment.getString(R.string.hint), fragment.getString(R.string.being_resetpw));
		return true;
	}
	
	public void handleResponse(Integer taskId, BaseResp result) {
		// The progress bar is stopped before any branch, so it closes whether the reset succeeded,
		// failed or returned nothing.
		fragment.stopProgressBar();
		if (result == null) {
			fragment.showToastRes(R.string.reset_fail);
			return;
		}
		// Only a return code of exactly "success" counts as success and closes the screen; any
		// other code goes to the fragment's exception handling.
		if ("success".equals(result.getReturnCode())) {
			fragment.showToastRes(R.string.reset_success);
			fragment.onBackClick();
		} else {
			fragment.handleException(result.getExceptionCode());
		}
	}
	
	public BaseResp requestResetPassword(Integer taskId) {
		ReqForgetPassword req = new ReqForgetPassword();
		
		req.setCaptcha(fragment.captcha);
		// Device info is taken from the fragment's activity when the request is built, not when
		// the callback is created.
		req.setDevice(DeviceUtil.getDeviceInfo(fragment.getActivity()));
		req.setMobile(fragment.mobile);
		req.setNewPassword(fragment.newPassword);
		
		String url = "https://api.service.example/v1/customer/resetPassword";
		
		String toJson = JsonUtils.toJson(req);
		return HttpClient.postForObject(url, BaseResp.class, toJson.getBytes());
	}
}
