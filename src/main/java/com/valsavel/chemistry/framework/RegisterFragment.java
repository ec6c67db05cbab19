package com.valsavel.chemistry.framework;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.RespLogin;

/**
 * Registration screen built on BaseIdfcodeFragment. The base class validates number, code and
 * password, then submit here also requires the agreement checkbox. It copies the values into
 * mobile, captcha and password and runs RegisterTask under task id 1002. On success RegisterTask
 * calls showEnterpriseHint, which dims the window and shows a bottom popup whose buttons, through
 * RegisterClickListener, open enterprise info or finish the activity.
 */
public class RegisterFragment extends BaseIdfcodeFragment {

	private static final String TAG = "UserRegisterFragment";
	private CheckBox agreeCheckBox;
	/**
	 * Set only in submit, after the checkbox check passes; RegisterTask reads them while it runs.
	 */
	String mobile;
	String captcha;
	String password;
	private boolean interactive = true;
	private PopupWindow enterprisePopup;
	private View.OnClickListener popupClickListener = new RegisterClickListener(this);
	private BackgroundTaskCallback<RespLogin> registerCallback = new RegisterTask(this);
	private LayoutInflater inflater;
	private PopupWindow.OnDismissListener dismissListener = new PopupDismissListener(this);

	public RegisterFragment() {
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_register_layout;
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		// Must run first: the base initView looks up the number, code and password fields and the
		// confirm button, and attaches its click listener to them.
		super.initView(inflater);
		// Kept because showEnterpriseHint inflates the popup later, outside initView.
		this.inflater = inflater;
		setTitle(R.string.regist_text);
		setLeftClickListener(new RegisterBackClickListener(this));
		agreeCheckBox = (CheckBox) contentView.findViewById(R.id.user_regiest_cb);
		findView(R.id.user_register_protocol).setOnClickListener(popupClickListener);
		findView(R.id.tv_constact_center).setOnClickListener(popupClickListener);
	}

	public void onStopFragment() {
		super.onStopFragment();
	}

	protected void submit(String phone, String captcha, String password) {
		// The agreement checkbox is checked only after the base class has already validated all
		// three fields.
		if (!agreeCheckBox.isChecked()) {
			Toast.makeText(getActivity(), R.string.please_agree_protocol, Toast.LENGTH_SHORT).show();
			return;
		} else {
			mobile = phone;
			this.captcha = captcha;
			this.password = password;
			DeviceUtil.closeBoard(getActivity());
			requestRegister();
			return;
		}
	}

	private void requestRegister() {
		// Cancelling id 1002 before executing under the same id makes a repeated submit replace
		// the running request.
		getTaskManager().cancelTask(1002);
		getTaskManager().execute(registerCallback, 1002);
	}

	final void showEnterpriseHint() {
		// The popup is built once, with its button and dismiss listeners, and reused on later
		// calls.
		if (enterprisePopup == null) {
			View view = inflater.inflate(R.layout.layout_enterprise_hint, null);
			view.findViewById(R.id.btn_cancel).setOnClickListener(popupClickListener);
			view.findViewById(R.id.btn_confirm).setOnClickListener(popupClickListener);
			enterprisePopup = PopupUtils.createPopupWindowNoBackground(view);
			enterprisePopup.setOnDismissListener(dismissListener);
		}
		// The window is dimmed to 0.6 while the popup shows; PopupDismissListener restores 1.0
		// when it closes.
		setBackgroundAlpha(0.6F);
		enterprisePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
	}

	final void dismissEnterpriseHint() {
		// Does nothing when the popup was never created or is already closed.
		if (enterprisePopup != null && enterprisePopup.isShowing())
			enterprisePopup.dismiss();
	}

	public void onBackClick() {
		backToPreviousFragment();
	}

}
