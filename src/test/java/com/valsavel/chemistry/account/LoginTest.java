/*
 * Drives UserMainActivity's login form and its forgotten-password page as a user would, by typing
 * into fields and clicking buttons. It then waits for a toast, for the activity to finish, or for
 * a new captcha recorded by the server. Each test registers its own mobile number, so the accounts
 * never collide. Results are read from the latest toast, the scheme the server saw, and the
 * session held by users().
 */
package com.valsavel.chemistry.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.UserMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 and 3: log in on UserMainActivity's login form through LoginTask; reset a forgotten
 * password with a captcha. With register's RegisterTask, the first test is also issue 8's: the app's
 * own requests reach the API stand-in through HttpClient and AppHelper's proxy setting.
 */
public class LoginTest extends AccountTest {

	@Test
	public void logsInStoresTheSessionAndFillsTheFormNextTime() throws Exception {
		// Creates the account the form logs into below with password abc123.
		register("13900000101");
		ActivityController<UserMainActivity> controller = Robolectric.buildActivity(UserMainActivity.class).setup();
		UserMainActivity login = controller.get();
		type(login, R.id.login_username, "13900000101");
		type(login, R.id.login_password, "abc123");
		login.findViewById(R.id.login).performClick();
		// A successful login finishes the activity, so the toast and session are checked only
		// after that.
		waitFor(login::isFinishing);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
		assertEquals("https", server.scheme("/customer/login"));
		assertEquals("13900000101", users().getUserInfo().getMobile());
		// The customer id stored on its own must match the one inside the user info.
		assertEquals(users().getUserInfo().getCustomerId(), users().getCustomerId());
		assertNotNull(users().getToken());
		// After teardown and newProcess only persisted state is left, so the next form's filled
		// fields must come from what the login saved.
		controller.pause().stop().destroy();
		newProcess();
		UserMainActivity next = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		assertEquals("13900000101", ((TextView) next.findViewById(R.id.login_username)).getText().toString());
		assertEquals("abc123", ((TextView) next.findViewById(R.id.login_password)).getText().toString());
	}

	@Test
	public void theFormChecksItsFieldsAndShowsTheServersRefusals() throws Exception {
		UserMainActivity login = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		// Each row is typed into the same activity, and messages at the same index is the expected
		// toast. The first three rows are an empty name, a ten-digit number and an empty password.
		// The last is a valid but unregistered number whose refusal needs a server round trip,
		// hence waitFor.
		String[][] forms = { { "", "abc123" }, { "1390000010", "abc123" }, { "13900000102", "" },
				{ "13900000102", "abc123" } };
		int[] messages = { R.string.please_input_username, R.string.please_input_right_phone_num,
				R.string.please_input_password, R.string.user_login_error_1 };
		for (int i = 0; i < forms.length; i++) {
			type(login, R.id.login_username, forms[i][0]);
			type(login, R.id.login_password, forms[i][1]);
			login.findViewById(R.id.login).performClick();
			String message = RuntimeEnvironment.getApplication().getString(messages[i]);
			waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
		}
		assertFalse(login.isFinishing());
	}

	@Test
	public void aForgottenPasswordIsResetWithACaptchaAndTheNewOneLogsIn() throws Exception {
		register("13900000103");
		newProcess();
		UserMainActivity login = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		// Forgot-password swaps the layout inside the same activity, and the captcha button
		// appearing marks the switch.
		login.findViewById(R.id.forget_password).performClick();
		waitFor(() -> login.findViewById(R.id.btn_get_verify_core) != null);
		type(login, R.id.et_phone, "13900000103");
		// Captures the captcha before the click; a different value afterwards proves a new one was
		// issued, and that value is typed as the code.
		String used = server.lastCaptcha("13900000103");
		login.findViewById(R.id.btn_get_verify_core).performClick();
		waitFor(() -> !used.equals(server.lastCaptcha("13900000103")));
		type(login, R.id.et_verify_core, server.lastCaptcha("13900000103"));
		type(login, R.id.et_user_pass, "new456");
		login.findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> login.findViewById(R.id.login) != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
		assertEquals("https", server.scheme("/customer/resetPassword"));
		type(login, R.id.login_username, "13900000103");
		// The old password must now be refused with user_login_error_2 before the new one logs in.
		type(login, R.id.login_password, "abc123");
		login.findViewById(R.id.login).performClick();
		String refused = RuntimeEnvironment.getApplication().getString(R.string.user_login_error_2);
		waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.login_password, "new456");
		login.findViewById(R.id.login).performClick();
		waitFor(login::isFinishing);
		assertEquals("13900000103", users().getUserInfo().getMobile());
	}
}
