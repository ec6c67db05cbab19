/*
 * Reset-password screen built on BaseIdfcodeFragment. submit stores mobile, captcha and new
 * password in package-visible fields and starts task 1003 with ResetPasswordCallback, which reads
 * them. The title comes from the "title" argument once the content is ready.
 */
package com.valsavel.chemistry.framework;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.BaseResp;

@SuppressLint("NewApi")
public class ResetPasswordFragment extends BaseIdfcodeFragment {
	private static final String TAG = "UserForgetPassFragment";

	/**
	 * One callback instance serves every submit; it reads the fields below when the request is
	 * built.
	 */
	private BackgroundTaskCallback<BaseResp> resetCallback = new ResetPasswordCallback(this);
	
	String mobile;
	String newPassword;
	String captcha;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_change_password;
	}
	
	@Override
	protected void initView(LayoutInflater inflater) {
		super.initView(inflater);
		
		setLeftClickListener(new ResetPasswordBackListener(this));
	}
	
	@Override protected void onContentReady() {
		super.onContentReady();
		Bundle bundle = getArguments();
		// Without arguments the title is left as set by the layout or base class; with arguments
		// but no "title" key, the forget-password string is used.
		if (bundle == null) {
			return;
		}
		setTitleText(bundle.getString("title", getString(R.string.forget_password)));
	}
	
	@Override
	protected void submit(String mobile, String captcha, String newPassword) {
		this.mobile = mobile;
		this.captcha = captcha;
		this.newPassword = newPassword;
		
		submitReset();
	}
	
	
	/**
	 * Any task still held under id 1003 is cancelled first, so a repeated submit starts over with
	 * the new values.
	 */
	private void submitReset() {
		getTaskManager().cancelTask(1003);
		getTaskManager().execute(resetCallback, 1003);
	}
	
	@Override
	public void onBackClick() {
		backToPreviousFragment();
	}
}
