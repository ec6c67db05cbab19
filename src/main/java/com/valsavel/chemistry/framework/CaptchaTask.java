package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.entry.req.ReqCaptcha;
import com.valsavel.chemistry.entry.resp.BaseResp;

class CaptchaTask implements BackgroundTaskCallback {

	final BaseIdfcodeFragment owner;

	CaptchaTask(BaseIdfcodeFragment idfcodefragment) {
		super();
		owner = idfcodefragment;
	}

	public Object doTaskInBackground(Integer integer) {
		return requestCaptcha(integer);
	}

	public void onResult(Integer integer, Object obj) {
		logResult(integer, (BaseResp) obj);
	}

	public boolean preExecute(BackgroundTask backgroundtask, Integer integer) {
		return true;
	}

	public void logResult(Integer integer, BaseResp baseresp) {
		LogUtil.logInfo("UserIdfcodeFragment", (new StringBuilder("[onResult]result:")).append(baseresp).toString());
	}

	public BaseResp requestCaptcha(Integer integer) {
		ReqCaptcha reqcaptcha = new ReqCaptcha();
		reqcaptcha.setMobile(owner.phone);
		return HttpClient.postForObject("https://api.service.example/v1/customer/getCaptcha", BaseResp.class, JsonUtils.toJson(reqcaptcha).getBytes());
	}
}
