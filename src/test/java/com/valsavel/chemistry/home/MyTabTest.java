/*
 * Drives the home screen's my tab against orders and responses set up through the AppTest helpers.
 * One user publishes a purchase order and a supply order and a second user responds, so the
 * MessagePoller rounds decide which notice dots show. pollMessages is also called directly to run
 * a round at once. Without a login no dot shows, and the activity-centre entry starts a
 * WebActivity whose title and loaded page are checked.
 */
package com.valsavel.chemistry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.WebActivity;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.resp.RespLogin;
import com.valsavel.chemistry.framework.MessagePoller;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 18 and 28: new-order notices on the my tab, and its activity centre. */
public class MyTabTest extends AppTest {

	@Test
	public void newOrderNoticesShowAndKeepUpdatingAfterAPause() throws Exception {
		RespLogin me = signUp("13800000201", true);
		publish(me, 1, "10101", 10, "2500");
		OrdersVo purchase = newest(1, 10101);
		publish(me, 2, "10101", 10, "2500");
		OrdersVo supply = newest(2, 10101);
		RespLogin other = signUp("13800000202", true);
		// Only the purchase order gets a response here, which is why the supply dot must stay gone
		// after the first round.
		respond(other, purchase, 1, 1);
		assertTrue(logIn("13800000201", PASSWORD));
		ActivityController<HomeMainActivity> controller = startHome();
		HomeMainActivity home = controller.get();
		openMyTab(home);
		View hint = home.findViewById(R.id.iv_my_hint);
		View purchaseDot = home.findViewById(R.id.iv_my_purchase_msg);
		View supplyDot = home.findViewById(R.id.iv_my_supply_msg);
		// The poller's first round comes 5 s after the start.
		waitFor(() -> hint.getVisibility() == View.VISIBLE && purchaseDot.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, supplyDot.getVisibility());
		// The new-order query must have been made over https, going by the scheme the shared
		// server records for that path.
		assertEquals("https", server.scheme("/member/getNewOrdersSign"));

		// The pause and resume come before the second response, so the later round shows that
		// polling still delivers after the screen was paused.
		controller.pause().resume();
		respond(other, supply, 2, 1);
		// The next round (every 3 min).
		MessagePoller.getInstance(home).pollMessages();
		waitFor(() -> supplyDot.getVisibility() == View.VISIBLE);
	}

	@Test
	public void noNoticesWithoutLogin() throws Exception {
		ActivityController<HomeMainActivity> controller = startHome();
		HomeMainActivity home = controller.get();
		openMyTab(home);
		// Forces a round even with no login; the sleep and the always-true wait give that round
		// time to end before the dots are read.
		MessagePoller.getInstance(home).pollMessages();
		Thread.sleep(500);
		waitFor(() -> true);
		assertEquals(View.GONE, home.findViewById(R.id.iv_my_hint).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.iv_my_purchase_msg).getVisibility());
	}

	@Test
	public void activityCentreOpensItsPage() throws Exception {
		ActivityController<HomeMainActivity> controller = startHome();
		openMyTab(controller.get());
		controller.get().findViewById(R.id.view_my_activity_center).performClick();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertEquals("活动中心", ((TextView) page.findViewById(R.id.common_head_title_tv)).getText().toString());
		assertEquals("http://api.service.example/activity_center.html",
				shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		// The served page itself must carry the same title as the header.
		assertTrue(page(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()).contains("<title>活动中心</title>"));
	}

	private static void openMyTab(HomeMainActivity home) {
		home.findViewById(R.id.cb_person_tab).performClick();
		// Idling the main looper runs the work the tab click posted, so the tab's views can be
		// read right after.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
