package com.valsavel.chemistry.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.SettingsMainActivity;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.framework.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings jobs (jobs.md 29-34), each from its start, against the API stand-in. */
public class SettingsJobsTest extends AppTest {
	private ActivityController<SettingsMainActivity> open;

	@Before
	public void noToasts() {
		ShadowToast.reset();
	}

	@After
	public void leaveSettings() {
		leave();
		com.umeng.update.c.setUpdate(null);
	}

	/** Destroys the open settings screen, as leaving it does, so that it hands back its fragments. */
	private void leave() {
		if (open != null) {
			open.destroy();
			open = null;
		}
	}

	Activity openSettings() {
		leave();
		open = Robolectric.buildActivity(SettingsMainActivity.class).setup();
		return open.get();
	}

	Activity loggedInSettings(String mobile) throws Exception {
		signUp(mobile, false);
		assertTrue(logIn(mobile, PASSWORD));
		return openSettings();
	}

	/** Clicks a view of the activity once the pending fragment change has put it on screen. */
	static void click(Activity activity, int id) throws Exception {
		waitFor(() -> activity.findViewById(id) != null);
		activity.findViewById(id).performClick();
	}

	static void type(Activity activity, int id, String text) throws Exception {
		waitFor(() -> activity.findViewById(id) != null);
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void waitForToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void myTabSettingsItemOpensSettingsWithAccountItemsOnlyWhenLoggedIn() throws Exception {
		ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class).setup();
		home.get().findViewById(R.id.cb_person_tab).performClick();
		click(home.get(), R.id.tv_my_setting);
		Intent next = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(SettingsMainActivity.class.getName(), next.getComponent().getClassName());
		open = Robolectric.buildActivity(SettingsMainActivity.class, next).setup();
		Activity settings = open.get();
		assertEquals(View.GONE, settings.findViewById(R.id.tv_change_password).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.btn_exit_login).getVisibility());
		assertEquals("版本号：1.0", ((TextView) settings.findViewById(R.id.tv_current_version)).getText().toString());
		home.destroy();

		settings = loggedInSettings("13900000001");
		assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_change_password).getVisibility());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_exit_login).getVisibility());
	}

	@Test
	public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
		Activity settings = loggedInSettings("13900000002");
		click(settings, R.id.tv_change_password);
		type(settings, R.id.et_user_modifypass_oldpass, "abc123");
		type(settings, R.id.et_user_modifypass_newpass, "xyz789");
		type(settings, R.id.et_user_modifypass_confirmpass, "xyz789");
		click(settings, R.id.btn_confirm);
		waitForToast("修改成功");
		assertEquals("https", server.scheme("/customer/modifyPassword"));
		waitFor(() -> settings.findViewById(R.id.tv_feedback) != null);

		assertTrue(logIn("13900000002", "xyz789"));
		assertFalse(logIn("13900000002", "abc123"));
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void passwordSubmitIsEnabledOnlyForValidMatchingNewPasswordAndWrongOldIsRefused() throws Exception {
		Activity settings = loggedInSettings("13900000003");
		click(settings, R.id.tv_change_password);
		waitFor(() -> settings.findViewById(R.id.btn_confirm) != null);
		View submit = settings.findViewById(R.id.btn_confirm);
		String[][] refused = { { "abc", "xyz789", "xyz789" }, { "abc123", "xyz789", "xyz788" },
				{ "abc123", "abc123", "abc123" } };
		for (String[] entry : refused) {
			type(settings, R.id.et_user_modifypass_oldpass, entry[0]);
			type(settings, R.id.et_user_modifypass_newpass, entry[1]);
			type(settings, R.id.et_user_modifypass_confirmpass, entry[2]);
			assertFalse(entry[0] + "/" + entry[1] + "/" + entry[2], submit.isEnabled());
		}
		type(settings, R.id.et_user_modifypass_oldpass, "wrong1");
		type(settings, R.id.et_user_modifypass_confirmpass, "xyz789");
		type(settings, R.id.et_user_modifypass_newpass, "xyz789");
		assertTrue(submit.isEnabled());
		submit.performClick();
		waitForToast("账号或密码错误");
		assertTrue(settings.findViewById(R.id.btn_confirm).isShown());
	}

	@Test
	public void feedbackIsSentAndTheBoxCleared() throws Exception {
		Activity settings = loggedInSettings("13900000004");
		click(settings, R.id.tv_feedback);
		type(settings, R.id.et_feedback, "搜索结果能按价格排序就好了");
		click(settings, R.id.btn_feeback_submit);
		waitForToast("感谢您的反馈");
		assertEquals("", ((TextView) settings.findViewById(R.id.et_feedback)).getText().toString());
	}

	@Test
	public void feedbackNeedsLoginAndFiveCharacters() throws Exception {
		Activity settings = openSettings();
		settings.findViewById(R.id.tv_feedback).performClick();
		assertEquals(UserMainActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		settings = loggedInSettings("13900000005");
		click(settings, R.id.tv_feedback);
		click(settings, R.id.btn_feeback_submit);
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		type(settings, R.id.et_feedback, "好用 ");
		click(settings, R.id.btn_feeback_submit);
		assertEquals("至少5个字符", ShadowToast.getTextOfLatestToast());
		assertEquals("好用 ", ((TextView) settings.findViewById(R.id.et_feedback)).getText().toString());
	}

	@Test
	public void updateCheckSaysLatestOrOffersTheUpdateFromSettingsAndAtStart() throws Exception {
		Activity settings = openSettings();
		settings.findViewById(R.id.view_version_update).performClick();
		waitForToast("已是最新版本");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		com.umeng.update.c.setUpdate(new com.umeng.update.o());
		settings.findViewById(R.id.view_version_update).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		ShadowAlertDialog.reset();

		ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		home.destroy();
	}

	@Test
	public void shareGoesToWeChatFriendsMomentsQqAndWeibo() throws Exception {
		Activity settings = openSettings();
		int[] entries = { R.id.tv_share_weixin, R.id.tv_share_weixin_pyx, R.id.tv_share_qq, R.id.tv_share_xinlang };
		for (int entry : entries) {
			settings.findViewById(R.id.tv_share).performClick();
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			popup.getContentView().findViewById(entry).performClick();
			assertFalse(popup.isShowing());
			if (entry == R.id.tv_share_weixin || entry == R.id.tv_share_weixin_pyx) {
				SendMessageToWX.Req req = WXAPIFactory.getLastReq();
				assertEquals(entry == R.id.tv_share_weixin ? SendMessageToWX.Req.WXSceneSession
						: SendMessageToWX.Req.WXSceneTimeline, req.scene);
				assertEquals(entry == R.id.tv_share_weixin ? "易采通" : "易采通APP下载、安装！", req.message.title);
				assertEquals("http://www.pgyer.com/EWpa", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
				assertTrue(req.message.thumbData.length > 0);
			}
		}
		waitForToast("分享成功");
	}

	@Test
	public void aboutUsOpensTheAboutPage() throws Exception {
		Activity settings = openSettings();
		settings.findViewById(R.id.tv_about_us).performClick();
		waitFor(() -> settings.findViewById(R.id.webview) != null);
		assertEquals("http://api.chemtrade.example/about_us.html",
				shadowOf((WebView) settings.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals("关于我们", ((TextView) settings.findViewById(R.id.common_head_title_tv)).getText().toString());
		assertTrue(page(shadowOf((WebView) settings.findViewById(R.id.webview)).getLastLoadedUrl()).contains("<title>关于我们</title>"));
	}

	@Test
	public void logOutForgetsTheUserButKeepsTheMobileForTheLoginScreen() throws Exception {
		Activity settings = loggedInSettings("13900000006");
		settings.findViewById(R.id.btn_exit_login).performClick();
		assertEquals(UserMainActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
		UserManager user = UserManager.getInstance(settings);
		assertNull(user.getUserInfo());
		assertNull(user.getToken());
		leave();
		Activity login = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		assertEquals("13900000006", ((TextView) login.findViewById(R.id.login_username)).getText().toString());
		assertEquals("", ((TextView) login.findViewById(R.id.login_password)).getText().toString());
	}
}
