/*
 * Exercises the registration form reached from UserMainActivity: the captcha request, the field
 * checks, the agreement page, and the customer service dialog on both the login and the register
 * form. The two-argument register returns a controller whose activity has completed registration.
 * openRegister instead stops on a fresh, empty form. Assertions read toasts, the popup and dialog
 * Robolectric recorded last, and the intents the activity started.
 */
package com.valsavel.chemistry.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.EnterpriseInfoActivity;
import com.valsavel.chemistry.activity.UserMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 4 and 5: register with a captcha, the user agreement, customer service. */
public class RegisterTest extends AccountTest {

	/**
	 * Resolves a string resource, with format arguments, through the test Application, so expected
	 * messages follow the app's resources.
	 */
	private static String text(int id, Object... args) {
		return RuntimeEnvironment.getApplication().getString(id, args);
	}

	/**
	 * Switches a new UserMainActivity to the register form; the captcha button existing shows the
	 * register layout is in place.
	 */
	private static UserMainActivity openRegister() throws Exception {
		UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		activity.findViewById(R.id.regist).performClick();
		waitFor(() -> activity.findViewById(R.id.btn_get_verify_core) != null);
		return activity;
	}

	@Test
	public void registersWithTheServersCodeAndLeadsToEnterpriseInfo() throws Exception {
		UserMainActivity activity = register("13900000201", "abc123").get();
		// The mobile, its code and the password go over TLS.
		assertEquals("https", server.scheme("/customer/getCaptcha"));
		assertEquals("https", server.scheme("/customer/register"));
		TextView verify = activity.findViewById(R.id.btn_get_verify_core);
		// The button label must start with a number from 50 to 59 before its fixed text, which
		// shows it changed after the captcha request.
		waitFor(() -> verify.getText().toString().matches("5\\d秒后重新获取"));
		assertTrue(users().getUserInfo().getCustomerId().length() > 0 && users().getToken() != null);
		Application app = RuntimeEnvironment.getApplication();
		// The latest popup is the hint shown after registering; confirming it must start
		// EnterpriseInfoActivity and finish this activity.
		PopupWindow hint = shadowOf(app).getLatestPopupWindow();
		assertTrue(hint.isShowing());
		hint.getContentView().findViewById(R.id.btn_confirm).performClick();
		assertEquals(EnterpriseInfoActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theFormChecksItsFieldsAndShowsTheServersRefusals() throws Exception {
		// Registered first so the last step can provoke the refusal for an existing number.
		register("13900000203");
		UserMainActivity activity = openRegister();
		// A captcha request with an empty phone field is refused locally with
		// please_input_username.
		activity.findViewById(R.id.btn_get_verify_core).performClick();
		assertEquals(text(R.string.please_input_username), ShadowToast.getTextOfLatestToast());
		// Each row fills phone, code and password, and messages at the same index is the expected
		// toast. These checks need no server, so the toast is read right after the click. The rows
		// are a ten-digit phone, a missing code, a missing password, five characters, and an
		// underscore.
		String[][] forms = { { "1390000020", "", "" }, { "13900000202", "", "" }, { "13900000202", "123456", "" },
				{ "13900000202", "123456", "abc12" }, { "13900000202", "123456", "abc_123" } };
		int[] messages = { R.string.please_input_right_phone_num, R.string.idfcode_no_null, R.string.please_input_password,
				R.string.please_right_password, R.string.please_right_password };
		for (int i = 0; i < forms.length; i++) {
			type(activity, R.id.et_phone, forms[i][0]);
			type(activity, R.id.et_verify_core, forms[i][1]);
			type(activity, R.id.et_user_pass, forms[i][2]);
			activity.findViewById(R.id.btn_confirm).performClick();
			assertEquals(text(messages[i]), ShadowToast.getTextOfLatestToast());
		}
		// With every field now valid, the unchecked agreement box is the only refusal left.
		type(activity, R.id.et_user_pass, "abc123");
		((CheckBox) activity.findViewById(R.id.user_regiest_cb)).setChecked(false);
		activity.findViewById(R.id.btn_confirm).performClick();
		assertEquals(text(R.string.please_agree_protocol), ShadowToast.getTextOfLatestToast());
		((CheckBox) activity.findViewById(R.id.user_regiest_cb)).setChecked(true);
		activity.findViewById(R.id.btn_confirm).performClick();
		// Now the form reaches the server, whose refusal arrives asynchronously as user_error_1.
		waitFor(() -> text(R.string.user_error_1).equals(ShadowToast.getTextOfLatestToast()));
		// Switching to the number registered at the start draws user_re_error_1 instead.
		type(activity, R.id.et_phone, "13900000203");
		activity.findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> text(R.string.user_re_error_1).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theAgreementLinkOpensTheAgreementPage() throws Exception {
		UserMainActivity activity = openRegister();
		// The agreement opens in a WebView inside the same activity, and the page fetched from the
		// loaded address must be the agreement HTML.
		activity.findViewById(R.id.user_register_protocol).performClick();
		waitFor(() -> activity.findViewById(R.id.webview) != null);
		assertEquals("http://api.service.example/user_protocol.html",
				shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(text(R.string.user_permission),
				((TextView) activity.findViewById(R.id.common_head_title_tv)).getText().toString());
		assertTrue(page(shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl()).contains("<title>用户协议</title>"));
	}

	@Test
	public void theContactItemsOfLoginAndRegisterAskThenDialTheServiceNumber() throws Exception {
		UserMainActivity activity = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		// Both the login form and the register form offer the contact item, so each is checked.
		askThenDial(activity);
		activity.findViewById(R.id.regist).performClick();
		waitFor(() -> activity.findViewById(R.id.user_register_protocol) != null);
		askThenDial(activity);
	}

	/**
	 * The first click must only show a confirmation dialog and start nothing; confirming it starts
	 * an ACTION_CALL intent to the service number.
	 */
	private static void askThenDial(UserMainActivity activity) {
		activity.findViewById(R.id.tv_constact_center).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:000-00000000", call.getDataString());
	}
}
