/*
 * Shared base for screens that collect a mobile number, an SMS verification code and a password. A
 * verify-button click goes through IdfcodeClickListener into checkAndRequestCaptcha. That method
 * stores the validated number in phone and runs CaptchaTask under task id 1001, and the listener
 * then schedules a TimerManager countdown whose messages reach CountdownHandler. CountdownHandler
 * reads counting, resumed and verifyButton. A confirm click runs sendIdfcode, which checks the
 * three fields in order and hands them to the subclass's submit. initView must run before
 * onContentReady or the countdown methods, since those use the views it looks up.
 */
package com.valsavel.chemistry.framework;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.BaseResp;

public abstract class BaseIdfcodeFragment extends BaseFragment {

	private static final String TAG = "UserIdfcodeFragment";
	/**
	 * Number last validated for a captcha request or a submit. CaptchaTask reads it in the
	 * background as the mobile to send, and onStopFragment passes it to TimerManager.detachTask.
	 */
	String phone;
	private EditText phoneEdit;
	private EditText idfcodeEdit;
	private EditText passwordEdit;
	protected Handler handler;
	/**
	 * True while a countdown is running; IdfcodeClickListener ignores verify-button clicks while
	 * it is set.
	 */
	boolean counting = false;
	/**
	 * True only between onContentReady and onStopFragment, so tick messages change the button text
	 * only while the screen is shown.
	 */
	boolean resumed = false;
	private View layoutView;
	private View.OnClickListener clickListener = new IdfcodeClickListener(this);
	Button verifyButton;
	private Button confirmButton;
	private BackgroundTaskCallback<BaseResp> captchaCallback = new CaptchaTask(this);

	public BaseIdfcodeFragment() {
		// Created with the fragment, before any view exists. This same instance is handed to
		// TimerManager.schedule and attachHandlerToFirst.
		handler = new CountdownHandler(this);
	}

	protected void stopCountdown() {
		counting = false;
		// Finish messages can arrive after the fragment is detached, when getActivity() has no
		// activity to read strings from. counting is cleared first either way.
		if (this.isAdded()) {
			phoneEdit.setEnabled(true);
			verifyButton.setBackgroundResource(R.drawable.rectangle_btn_nor_right);
			verifyButton.setText(this.getActivity().getString(R.string.get_checkcode));
		}
	}

	protected void startCountdown() {
		counting = true;
		verifyButton.setBackgroundResource(R.drawable.rectangle_btn_hint_right);
	}

	@Override
	protected void onContentReady() {
		super.onContentReady();
		// Reattaches the handler to a countdown that may still be running from an earlier visit. A
		// non-null result puts the button back in counting state and refills the number field with
		// it. This local shadows the phone field, which is left unchanged.
		String phone = TimerManager.getInstance().attachHandlerToFirst(handler);
		if (phone != null) {
			startCountdown();
			phoneEdit.setText(phone);
		} else {
			stopCountdown();
		}
		resumed = true;
	}

	@Override
	public void onStopFragment() {
		super.onStopFragment();
		resumed = false;
		TimerManager.getInstance().detachTask(phone);
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		layoutView = contentView.findViewById(R.id.view_icore_layout);
		verifyButton = (Button) layoutView.findViewById(R.id.btn_get_verify_core);
		phoneEdit = (EditText) layoutView.findViewById(R.id.et_phone);
		passwordEdit = (EditText) contentView.findViewById(R.id.et_user_pass);
		idfcodeEdit = (EditText) layoutView.findViewById(R.id.et_verify_core);
		verifyButton.setOnClickListener(clickListener);
		confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(clickListener);
	}

	void sendIdfcode() {
		// The field is assigned before the checks, so a failed validation leaves phone null.
		phone = validatePhone();
		if (phone == null || "".equals(phone))
			return;
		String idfcode = validateIdfcode();
		if (idfcode == null)
			return;
		String pass = validatePassword();
		if (pass == null)
			return;
		// Reached only when all three validators returned a value; each failing one has already
		// shown its own toast.
		submit(phone, idfcode, pass);
	}

	protected abstract void submit(String phone, String idfcode, String pass);

	/**
	 * Returns whether a request was started, so the caller starts the countdown only on true. The
	 * field is set before requestCaptcha because CaptchaTask reads it.
	 */
	boolean checkAndRequestCaptcha() {
		String phone = validatePhone();
		if (phone == null)
			return false;
		this.phone = phone;
		requestCaptcha();
		return true;
	}

	private String validatePhone() {
		String phone = phoneEdit.getText().toString();
		LogUtil.logInfo(TAG, "[sendIdfcode]phone:" + phone);
		// The empty check comes first, so blank input gets the "input username" message rather
		// than the wrong-number one.
		if (phone == null || "".equals(phone)) {
			Toast.makeText(getActivity(), R.string.please_input_username, Toast.LENGTH_SHORT).show();
			return null;
		}
		if (!StringUtils.isMobileNumber(phone)) {
			Toast.makeText(getActivity(), R.string.please_input_right_phone_num, Toast.LENGTH_SHORT).show();
			return null;
		}
		return phone;
	}

	private String validateIdfcode() {
		String idfcode = idfcodeEdit.getText().toString();
		LogUtil.logInfo(TAG, "[getIdfcode]idfcode:" + idfcode);
		if (idfcode == null || "".equals(idfcode)) {
			Toast.makeText(getActivity(), R.string.idfcode_no_null, Toast.LENGTH_SHORT).show();
			return null;
		}
		return idfcode;
	}

	private String validatePassword() {
		String pass = passwordEdit.getText().toString();
		LogUtil.logInfo(TAG, "[getPassWord]");
		// Non-empty input must also pass isValidPassword; empty input gets a different message
		// than malformed input.
		if (pass != null && !"".equals(pass)) {
			if (!StringUtils.isValidPassword(pass)) {
				Toast.makeText(getActivity(), R.string.please_right_password, Toast.LENGTH_SHORT).show();
				return null;
			}
			return pass;
		} else {
			Toast.makeText(getActivity(), R.string.please_input_password, Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	private void requestCaptcha() {
		// Cancelling id 1001 before executing under the same id means a repeated request replaces
		// the running one instead of adding another.
		getTaskManager().cancelTask(1001);
		getTaskManager().execute(captchaCallback, 1001);
	}

}
