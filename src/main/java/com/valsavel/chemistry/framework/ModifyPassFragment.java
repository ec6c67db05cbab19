package com.valsavel.chemistry.framework;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.RespLogin;

/**
 * Change-password screen. A ModifyPassTextWatcher on all three fields re-runs isInputValid on each
 * edit and enables the confirm button only while it passes. The button's SubmitClickListener then
 * runs ModifyPassTask under task id 1005. isInputValid also stores oldPass and newPass, which the
 * task reads in the background, and stopping the screen clears it from TabFragmentManager.
 */
public class ModifyPassFragment extends BaseFragment {

	Button confirmButton;
	private EditText oldPassEdit;
	private EditText newPassEdit;
	private EditText confirmPassEdit;
	/**
	 * Refreshed on every isInputValid call, so they hold the values from the last edit;
	 * ModifyPassTask reads them.
	 */
	String oldPass;
	String newPass;
	UserManager userManager;
	private TextWatcher textWatcher = new ModifyPassTextWatcher(this);
	private BackgroundTaskCallback<RespLogin> modifyCallback = new ModifyPassTask(this);

	public ModifyPassFragment() {
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_user_modifypass_layout;
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		userManager = UserManager.getInstance(getActivity());
		oldPassEdit = (EditText) findView(R.id.et_user_modifypass_oldpass);
		newPassEdit = (EditText) findView(R.id.et_user_modifypass_newpass);
		confirmPassEdit = (EditText) findView(R.id.et_user_modifypass_confirmpass);
		confirmButton = (Button) findView(R.id.btn_confirm);
		oldPassEdit.addTextChangedListener(textWatcher);
		newPassEdit.addTextChangedListener(textWatcher);
		confirmPassEdit.addTextChangedListener(textWatcher);
		confirmButton.setOnClickListener(new SubmitClickListener(this));
		setTitle(R.string.change_pass);
		setLeftClickListener(new ModifyPassBackClickListener(this));
	}

	/**
	 * All three fields must be non-blank and pass isValidPassword, and the new and confirm values
	 * must be equal. The new value must also differ from the old one. So if all three pass the
	 * format check but the new value equals the old, this returns false even though the new value
	 * matches the confirm value.
	 */
	final boolean isInputValid() {
		oldPass = oldPassEdit.getText().toString();
		newPass = newPassEdit.getText().toString();
		String confirmPass = confirmPassEdit.getText().toString();
		if (StringUtils.isBlank(oldPass) || !StringUtils.isValidPassword(oldPass))
			return false;
		if (StringUtils.isBlank(newPass) || !StringUtils.isValidPassword(newPass))
			return false;
		if (StringUtils.isBlank(confirmPass) || !StringUtils.isValidPassword(confirmPass))
			return false;
		if (!newPass.equals(confirmPass) || newPass.equals(oldPass))
			return false;
		else
			return true;
	}

	protected void requestModifyPassword() {
		// Cancelling id 1005 before executing under the same id leaves at most one change request
		// running from here.
		getTaskManager().cancelTask(1005);
		getTaskManager().execute(modifyCallback, 1005);
	}

	public void onBackClick() {
		backToPreviousFragment();
	}

	public void onStopFragment() {
		super.onStopFragment();
		// Tells TabFragmentManager to clear its modify-password fragment once this one stops.
		TabFragmentManager.getInstance().clearModifyPassFragment();
	}
}
