package com.valsavel.chemistry.settings;

import android.app.Activity;
import android.widget.EditText;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.entry.req.ReqCaptcha;
import com.valsavel.chemistry.entry.req.ReqRegister;
import com.valsavel.chemistry.entry.resp.BaseResp;
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/** Signs a user up on the API stand-in and logs in through the app's login screen (LoginTask). */
final class Accounts {
	private Accounts() {
	}

	static void signUp(ApiServer server, String mobile, String password) {
		ReqCaptcha captcha = new ReqCaptcha();
		captcha.setMobile(mobile);
		HttpClient.postForObject("http://api.service.example/v1/customer/getCaptcha", BaseResp.class,
				JsonUtils.toJson2(captcha).getBytes());
		ReqRegister register = new ReqRegister();
		register.setMobile(mobile);
		register.setPassword(password);
		register.setCaptcha(server.lastCaptcha(mobile));
		HttpClient.postForObject("http://api.service.example/v1/customer/register", BaseResp.class,
				JsonUtils.toJson2(register).getBytes());
	}

	/** Logs in on the login screen, then leaves it; true when it closed itself on the answer (success). */
	static boolean logIn(String mobile, String password) throws Exception {
		ActivityController<UserMainActivity> controller = Robolectric.buildActivity(UserMainActivity.class).setup();
		Activity login = controller.get();
		((EditText) login.findViewById(R.id.login_username)).setText(mobile);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		ShadowToast.reset();
		login.findViewById(R.id.login).performClick();
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		boolean closed = login.isFinishing();
		controller.destroy();
		return closed;
	}
}
