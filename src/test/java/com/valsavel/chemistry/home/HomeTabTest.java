/*
 * Starts HomeMainActivity against the test server and drives the home tab's three sections: the
 * advert Gallery with its dots, the focus list, and the recommended orders inside a
 * pull-to-refresh view. Where timing matters, the tests step the main looper themselves. The
 * inherited offline helper makes loads fail, so the cache and failure paths show. The order test
 * publishes and answers orders through AppTest helpers, so the recommended list has known content.
 */
package com.valsavel.chemistry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.FocusInfoActivity;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.SupplyDetailActivity;
import com.valsavel.chemistry.activity.WebActivity;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.resp.RespLogin;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-6: the home tab's advert banner, today's focus and recommended orders. */
public class HomeTabTest extends AppTest {

	@Test
	public void advertBannerTurnsOpensArticlesAndIsCached() throws Exception {
		ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
		HomeMainActivity home = controller.get();
		Gallery banner = home.findViewById(R.id.view_pager);
		LinearLayout dots = home.findViewById(R.id.view_information_focus);
		// Three adverts give three dots. Positions 3000, 3001 and 3002 stand for the first, second
		// and third advert, as the dot and article checks below show.
		waitFor(() -> dots.getChildCount() == 3 && banner.getSelectedItemPosition() == 3000);
		// The timer turns to the next advert after 3 s. Its fling is stepped frame by frame.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Tasks run one at a time, with SystemClock.sleep advancing Robolectric's clock 16 ms
		// between them, until the selection leaves 3000 and the looper is idle. The 8 s wall-clock
		// limit fails the test instead of letting it hang.
		long end = System.currentTimeMillis() + 8000;
		while (banner.getSelectedItemPosition() == 3000 || !looper.isIdle()) {
			assertTrue(System.currentTimeMillis() < end);
			if (looper.isIdle()) {
				Thread.sleep(20);
			} else {
				looper.runOneTask();
				SystemClock.sleep(16);
			}
		}
		banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Position 3001 is the second advert, so dot index 1 must show info_cur.
		assertEquals(3001, banner.getSelectedItemPosition());
		assertEquals(R.drawable.info_cur, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

		// The second advert's article reaches WebActivity in the url extra, and that activity
		// loads exactly that address.
		banner.performItemClick(banner.getSelectedView(), 3001, 3001);
		Intent article = shadowOf(home).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
		assertTrue(article.getStringExtra("url").endsWith("/v1/advert/article?id=2"));
		WebActivity page = Robolectric.buildActivity(WebActivity.class, article).setup().get();
		assertEquals(article.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		// The third advert has no article.
		banner.performItemClick(banner.getSelectedView(), 3002, 3002);
		assertNull(shadowOf(home).getNextStartedActivity());
		// The first activity is torn down so the cached run starts a fresh one.
		controller.pause().stop().destroy();
		assertEquals("https", server.scheme("/advert/getInfo"));

		// The next start shows the adverts from the cache when the load fails.
		offline(() -> {
			ActivityController<HomeMainActivity> again = startHome();
			LinearLayout cached = again.get().findViewById(R.id.view_information_focus);
			// With loads failing, the cached adverts must still build three dots, alongside the
			// network error toast.
			waitFor(() -> cached.getChildCount() == 3 && "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
			return again.pause().stop().destroy();
		});
	}

	@Test
	public void focusItemOpensItsTrendPage() throws Exception {
		ActivityController<HomeMainActivity> controller = startHome();
		LinearLayout focus = controller.get().findViewById(R.id.view_focus_today);
		// Children 1 and 2 are compared for colour below, and child 2 is also the one whose item
		// opens trend id 2.
		waitFor(() -> focus.getChildCount() == 4);
		assertEquals("https", server.scheme("/focus/getInfo"));
		// A rise shows red, a fall does not.
		int red = controller.get().getResources().getColor(R.color.daily_focus_red);
		assertEquals(red, ((TextView) focus.getChildAt(1).findViewById(R.id.tv_focus_t3)).getCurrentTextColor());
		assertNotEquals(red, ((TextView) focus.getChildAt(2).findViewById(R.id.tv_focus_t3)).getCurrentTextColor());

		focus.getChildAt(2).findViewById(R.id.view_focus_item).performClick();
		Intent info = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(FocusInfoActivity.class.getName(), info.getComponent().getClassName());
		FocusInfoActivity page = Robolectric.buildActivity(FocusInfoActivity.class, info).setup().get();
		WebView web = page.findViewById(R.id.webview);
		// String.valueOf keeps the poll from failing on a null URL before the page has loaded.
		waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/v1/focus/trendPhone?id=2"));
		((Spinner) page.findViewById(R.id.spinner)).setSelection(0);
		waitFor(() -> shadowOf(web).getLastLoadedUrl().endsWith("/v1/focus/trendPhone?id=1"));
	}

	@Test
	public void recommendedOrdersOpenTheirDetailAndPullReloads() throws Exception {
		RespLogin seller = signUp("13800000101", true);
		publish(seller, 2, "10101", 10, "2500");
		// This is the order the recommended row at index 1 must open.
		OrdersVo first = newest(2, 10101);
		ActivityController<HomeMainActivity> controller = startHome();
		LinearLayout orders = controller.get().findViewById(R.id.view_push_supply);
		waitFor(() -> orders.getChildCount() == 2);
		assertEquals("https", server.scheme("/orders/getRecommend"));
		orders.getChildAt(1).performClick();
		Intent detail = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(SupplyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(first.getOrdersId(), ((OrdersVo) detail.getSerializableExtra("obj")).getOrdersId());

		// Once the order is taken up in full the market is empty: a reload keeps the row shown.
		respond(signUp("13800000102", true), first, 2, 10);
		// The row view is kept to tell whether a later reload rebuilt the list or left it as it
		// was.
		View row = orders.getChildAt(1);
		pullAndWait(controller.get(), "刷新成功");
		assertEquals(row, orders.getChildAt(1));
		publish(seller, 2, "10101", 10, "2500");
		pullAndWait(controller.get(), "刷新成功");
		// After a new order is published the reload rebuilds the list, so index 1 holds a new
		// view.
		assertNotEquals(row, orders.getChildAt(1));
		// A failed reload ends the pull too, and the next pull works.
		offline(() -> pullAndWait(controller.get(), "刷新失败"));
		pullAndWait(controller.get(), "刷新成功");
	}

	/** Drags the home list down past its refresh header, lets go and waits for the result shown. */
	private static Void pullAndWait(HomeMainActivity home, String result) throws Exception {
		View refresh = home.findViewById(R.id.refresh_view);
		TextView state = home.findViewById(R.id.state_tv);
		// A down at 300, a short move, a 600 px move, then release; the long move drags the header
		// down far enough to reload.
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		// Below the banner, which a finger would free for its timer.
		int[] ys = { 300, 310, 900, 900 };
		for (int i = 0; i < actions.length; i++) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, ys[i], 0));
		}
		// The state label must show the result text the caller expects, success or failure.
		waitFor(() -> result.equals(state.getText().toString()));
		// The result shows for 800 ms, then the header is back for the next pull.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Returns Void so the method can also be the block passed to offline.
		return null;
	}
}
