/*
 * Forgot-password screen built on BaseIdfcodeFragment. submit receives mobile, captcha and new
 * password, stores them in package-visible fields and starts task 1003 with
 * ForgetPasswordCallback, which reads those fields to build the request. The back button and the
 * contact-center link get their own listeners in initView.
 */
package com.valsavel.chemistry.framework;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.BaseResp;

@SuppressLint("NewApi")
public class ForgetPasswordFragment extends BaseIdfcodeFragment {
	@SuppressWarnings("unused")
	private static final String TAG = "UserChangePassFragment";
	
	/**
	 * One callback instance serves every submit; it reads the fields below when the request is
	 * built, not at construction.
	 */
	private BackgroundTaskCallback<BaseResp> resetCallback = new ForgetPasswordCallback(this);
	
	String mobile;
	String newPassword;
	String captcha;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_forget_password;
	}
	
	@Override
	protected void initView(LayoutInflater inflater) {
		super.initView(inflater);
		setTitleText(getString(R.string.forget_password));
		setLeftClickListener(new ForgetPasswordBackListener(this));
		
		findView(R.id.tv_constact_center)
			.setOnClickListener(new ContactCenterClickListener(this));
	}
	
	@Override protected void onContentReady() {
		super.onContentReady();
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
	 * the newly stored values.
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
