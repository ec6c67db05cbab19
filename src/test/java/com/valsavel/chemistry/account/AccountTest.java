package com.valsavel.chemistry.account;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.framework.AppPreferences;
import com.valsavel.chemistry.framework.TabFragmentManager;
import com.valsavel.chemistry.framework.TimerManager;
import com.valsavel.chemistry.framework.UserManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The account tests: each starts and ends as a new run of the app would (the app's singletons let
 * go, no countdown running, no home screen left open), and may sign a user up through the register
 * form first.
 */
public abstract class AccountTest extends AppTest {

	@Before
	public void newProcess() throws Exception {
		Field instance = UserManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
		TabFragmentManager.getInstance().releaseInstance();
		TimerManager.getInstance().cancelAll();
	}

	private final List<ActivityController<HomeMainActivity>> homes = new ArrayList<ActivityController<HomeMainActivity>>();

	/**
	 * Starts the home screen (which restores the session) with a finger resting on its banner: a
	 * page turn's fling would never end here, as idling the looper does not move its clock.
	 */
	HomeMainActivity startHome() {
		ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class).setup();
		home.get().findViewById(R.id.view_pager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		homes.add(home);
		return home.get();
	}

	@After
	public void leaveApp() throws Exception {
		for (ActivityController<HomeMainActivity> home : homes) {
			home.pause().stop().destroy();
		}
		newProcess();
	}

	static UserManager users() {
		return UserManager.getInstance(RuntimeEnvironment.getApplication());
	}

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
		waitFor(() -> activity.findViewById(R.id.btn_get_verify_core) != null);
		type(activity, R.id.et_phone, mobile);
		activity.findViewById(R.id.btn_get_verify_core).performClick();
		waitFor(() -> server.lastCaptcha(mobile) != null);
		type(activity, R.id.et_verify_core, server.lastCaptcha(mobile));
		type(activity, R.id.et_user_pass, password);
		activity.findViewById(R.id.btn_confirm).performClick();
		waitFor(() -> mobile.equals(users().getUserName()));
		return controller;
	}

	/** A new user, signed up and logged in, with the register screen closed. */
	static void signUp(String mobile) throws Exception {
		register(mobile, "abc123").pause().stop().destroy();
		TimerManager.getInstance().cancelAll();
	}
}
