package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.entry.req.ReqCaptcha;
import com.valsavel.chemistry.entry.resp.BaseResp;

/**
 * Background callback for the captcha request. It posts the owning fragment's phone field as JSON
 * and only logs the reply, and preExecute lets every run proceed.
 */
class CaptchaTask implements BackgroundTaskCallback {

	final BaseIdfcodeFragment owner;

	CaptchaTask(BaseIdfcodeFragment fragment) {
		super();
		owner = fragment;
	}

	public Object doTaskInBackground(Integer taskId) {
		return requestCaptcha(taskId);
	}

	public void onResult(Integer taskId, Object resp) {
		logResult(taskId, (BaseResp) resp);
	}

	public boolean preExecute(BackgroundTask task, Integer taskId) {
		return true;
	}

	public void logResult(Integer taskId, BaseResp resp) {
		LogUtil.logInfo("UserIdfcodeFragment", (new StringBuilder("[onResult]result:")).append(resp).toString());
	}

	public BaseResp requestCaptcha(Integer taskId) {
		ReqCaptcha req = new ReqCaptcha();
		// owner.phone is read when the task runs, so it must be set before the task is executed,
		// as checkAndRequestCaptcha does.
		req.setMobile(owner.phone);
		return HttpClient.postForObject("https://api.service.example/v1/customer/getCaptcha", BaseResp.class, JsonUtils.toJson(req).getBytes());
	}
}
