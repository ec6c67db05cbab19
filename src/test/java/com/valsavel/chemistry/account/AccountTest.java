package com.valsavel.chemistry.account;

import android.app.Activity;
import android.widget.TextView;

import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.framework.TimerManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The account tests: they may sign a user up through the register form first. */
public abstract class AccountTest extends AppTest {

	/**
	 * Sets the text directly, with no key events; a missing view makes the cast's result null and
	 * setText throws a NullPointerException.
	 */
	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Opens the register form from login, asks for a code and registers with it; the register
	 * screen is left showing the enterprise hint.
	 */
	static ActivityController<UserMainActivity> register(String mobile, String password) throws Exception {
		ActivityController<UserMainActivity> controller = Robolectric.buildActivity(UserMainActivity.class).setup();
		UserMainActivity activity = controller.get();
		activity.findViewById(R.id.regist).performClick();
		// The register form appears only after the click; its code button existing shows the form
		// is on screen.
		waitFor(() -> activity.findViewById(R.id.btn_get_verify_core) != null);
		type(activity, R.id.et_phone, mobile);
		activity.findViewById(R.id.btn_get_verify_core).performClick();
		// The code is taken from the server's record for this mobile, so registration only passes
		// with the code issued for it.
		waitFor(() -> server.lastCaptcha(mobile) != null);
		type(activity, R.id.et_verify_core, server.lastCaptcha(mobile));
		type(activity, R.id.et_user_pass, password);
		activity.findViewById(R.id.btn_confirm).performClick();
		// Registration counts as done once the stored user name equals the mobile.
		waitFor(() -> mobile.equals(users().getUserName()));
		return controller;
	}

	/** A new user, signed up through the register form and logged in, with the register screen closed. */
	static void register(String mobile) throws Exception {
		// The screen is taken down in lifecycle order so later steps start from a new one.
		register(mobile, PASSWORD).pause().stop().destroy();
		// Timers the screens started are cancelled so none fires during a later step.
		TimerManager.getInstance().cancelAll();
	}
}
