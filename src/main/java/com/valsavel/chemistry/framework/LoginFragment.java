package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.RespLogin;

/**
 * Login screen. initView prefills the fields from UserManager's saved credentials and wires the
 * buttons to LoginClickListener. login checks that the username is a mobile number and the
 * password is non-empty, copies both into fields, closes the keyboard and runs LoginTask under
 * task id 1000. LoginTask reads those fields in the background and, on success, saves them and
 * navigates back.
 */
public class LoginFragment extends BaseFragment {

	private static final String TAG = "UserLoginFragment";
	private EditText usernameEdit;
	private EditText passwordEdit;
	/**
	 * Assigned only after validation passes. LoginTask reads username and password while it runs,
	 * so they must be set before requestLogin.
	 */
	String username;
	String password;
	private UserManager userManager;
	private View.OnClickListener clickListener = new LoginClickListener(this);
	BackgroundTaskCallback<RespLogin> loginCallback = new LoginTask(this);

	public LoginFragment() {
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_login_layout;
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		// The application context is used for the UserManager here, while LoginTask looks it up
		// with the activity.
		userManager = UserManager.getInstance(getActivity().getApplicationContext());
		setTitle(R.string.login_text);
		findView(R.id.login).setOnClickListener(clickListener);
		findView(R.id.regist).setOnClickListener(clickListener);
		findView(R.id.forget_password).setOnClickListener(clickListener);

		usernameEdit = (EditText) findView(R.id.login_username);
		passwordEdit = (EditText) findView(R.id.login_password);
		passwordEdit.setText(StringUtils.nullToEmpty(userManager.getPassword()));
		usernameEdit.setText(StringUtils.nullToEmpty(userManager.getUserName()));
		setLeftClickListener(new LoginBackClickListener(this));
		findView(R.id.tv_constact_center).setOnClickListener(clickListener);
	}

	protected void login() {
		String username = usernameEdit.getText().toString();
		// The username must be non-empty and pass isMobileNumber. The password is then checked
		// only for being empty, not with isValidPassword.
		if (username == null || "".equals(username)) {
			Toast.makeText(getActivity(), R.string.please_input_username, Toast.LENGTH_SHORT).show();
			return;
		} else if (!StringUtils.isMobileNumber(username)) {
			Toast.makeText(getActivity(), R.string.please_input_right_phone_num, Toast.LENGTH_SHORT).show();
			return;
		}

		String pass = passwordEdit.getText().toString();
		LogUtil.logInfo(TAG, "[getPassWord]");
		if (pass == null || "".equals(pass)) {
			Toast.makeText(getActivity(), R.string.please_input_password, Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Both fields are copied before requestLogin because the background task reads them
			// from this fragment.
			password = pass;
			this.username = username;
			DeviceUtil.closeBoard(getActivity());
			requestLogin();
			return;
		}
	}

	private void requestLogin() {
		// Cancelling id 1000 before executing under the same id makes a second tap replace the
		// running attempt rather than run a parallel one.
		getTaskManager().cancelTask(1000);
		getTaskManager().execute(loginCallback, 1000);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
