/*
 * Tests the market lists on the home screen's purchase and supply tabs, and the search screen.
 * Orders are published through the shared helpers. tabList then opens a tab and waits until its
 * PullDownView list holds the expected rows plus two extra entries, with the first order at
 * position 1. The tests follow paging by the footer, reloading by a pull-down gesture, filtering
 * by third-level category, and search history kept across rebuilt search screens. One test edits
 * the static CategoryData lists and resets them at the end.
 */
package com.valsavel.chemistry.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.PurchaseDetailActicity;
import com.valsavel.chemistry.activity.SearchMainActivity;
import com.valsavel.chemistry.activity.SupplyDetailActivity;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.resp.RespLogin;
import com.valsavel.chemistry.framework.CategoryData;
import com.valsavel.chemistry.framework.TabFragmentManager;
import com.valsavel.chemistry.view.PullDownView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 and 2: the purchase and supply tabs list the market by category, paged; search with history. */
public class MarketListTest extends MarketTest {

	/** The list of the home tab behind a check box, once its first load is in. */
	private static ListView tabList(HomeMainActivity home, int box, int rows) throws Exception {
		// Any box other than the purchase one is treated as the supply tab below.
		home.findViewById(box).performClick();
		waitFor(() -> true);
		TabFragmentManager tabs = TabFragmentManager.getInstance();
		View tab = (box == R.id.cb_purchase_tab ? tabs.getPurchaseListFragment() : tabs.getSupplyListFragment()).getView();
		ListView list = ((PullDownView) tab.findViewById(R.id.pullDownView)).getListView();
		// The count is rows + 2 because the list holds an entry before and after the orders; with
		// rows 0, an empty load still counts 2.
		waitFor(() -> list.getAdapter().getCount() == rows + 2);
		return list;
	}

	private static void pullDown(ListView list) {
		long t = SystemClock.uptimeMillis();
		// Each pair is an action and a y position: press at 10, move to 10 and then to 600, and
		// release at 600. That makes a 590-pixel drag down at x 50.
		int[][] moves = { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 10 }, { MotionEvent.ACTION_MOVE, 600 },
				{ MotionEvent.ACTION_UP, 600 } };
		for (int[] m : moves) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 50, m[1], 0));
		}
	}

	@Test
	public void purchaseTabRetriesAFailedLoadPagesToTheEndReloadsOnPullAndOpensDetail() throws Exception {
		RespLogin seller = signUp("13800000001", true);
		for (int i = 0; i < 11; i++) {
			publish(seller, 1, "10101", 10 + i, "2500");
		}
		// The first load runs offline, so the tab comes up empty with its error prompt shown
		// before the activity is returned.
		HomeMainActivity home = offline(() -> {
			HomeMainActivity started = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
			tabList(started, R.id.cb_purchase_tab, 0);
			View failed = TabFragmentManager.getInstance().getPurchaseListFragment().getView();
			waitFor(() -> failed.findViewById(R.id.commom_layout_prompt).isShown());
			return started;
		});
		View tab = TabFragmentManager.getInstance().getPurchaseListFragment().getView();
		ListView list = ((PullDownView) tab.findViewById(R.id.pullDownView)).getListView();
		// The retry link reloads the first page: the 11 published orders give 10 rows, a count of
		// 12, so a page holds 10.
		tab.findViewById(R.id.common_tv_clickbreak).performClick();
		waitFor(() -> list.getAdapter().getCount() == 12);
		View footer = list.findViewById(R.id.pulldown_footer_content);
		assertEquals(View.VISIBLE, footer.getVisibility());
		// The footer fetches the next page; its single row makes 13 and, being the last page,
		// hides the footer.
		footer.performClick();
		waitFor(() -> list.getAdapter().getCount() == 13);
		assertEquals(View.GONE, footer.getVisibility());
		// Position 11 holds the oldest order, published first with 10 + 0 tons, so the list runs
		// newest first.
		assertEquals("10吨", ((TextView) list.getAdapter().getView(11, null, list).findViewById(R.id.tv_item_unit_size)).getText());
		// Pulling down reloads from the first page, so the count drops back to 12 and the footer
		// returns.
		pullDown(list);
		waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals(View.VISIBLE, footer.getVisibility());
		list.performItemClick(null, 1, 0);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(PurchaseDetailActicity.class.getName(), next.getComponent().getClassName());
		// Position 1 holds the newest order, with 10 + 10 = 20 tons, and it travels to the detail
		// screen in the obj extra.
		assertEquals(20.0, ((OrdersVo) next.getSerializableExtra("obj")).getOrderAmount(), 0);
	}

	@Test
	public void supplyTabStartsOnTheFirstCategoryAndTheFilterNarrowsByItsCode() throws Exception {
		RespLogin seller = signUp("13800000002", true);
		publish(seller, 2, "10101", 5, "2400");
		publish(seller, 2, "10102", 6, "5100");
		publish(seller, 2, "10102", 7, "5200");
		publish(seller, 1, "10102", 8, "5000");
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
		// The tab starts on the first category, so of the three supply orders only the one under
		// 10101 is listed.
		ListView list = tabList(home, R.id.cb_supply_tab, 1);
		View tab = TabFragmentManager.getInstance().getSupplyListFragment().getView();
		assertEquals("甲醇", ((TextView) tab.findViewById(R.id.btn_filter_3)).getText());
		tab.findViewById(R.id.view_filter_right).performClick();
		ListView third = tab.findViewById(R.id.ls_filter_three_degree);
		// Picking the second entry of the third-level list switches to 10102. Its two supply
		// orders give a count of 4, while the purchase order under the same code stays out.
		third.performItemClick(null, 1, 0);
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("乙醇", ((OrdersVo) list.getAdapter().getItem(1)).getShowProductType(home));
		list.performItemClick(null, 1, 0);
		assertEquals(SupplyDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void categoriesWithoutLowerLevelsStillOpenTheFilterAndTheVarietyPicker() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		CategoryData.loadProductCategories(app);
		try {
			// The first second level has no third level.
			String second = CategoryData.secondLevelMap.get(CategoryData.productCategories.get(0).getCode()).get(0).getCode();
			CategoryData.thirdLevelMap.remove(second);
			ArrayList<String> seconds = new ArrayList<String>();
			ArrayList<ArrayList<String>> thirds = new ArrayList<ArrayList<String>>();
			// fillProductLists builds one third-level list per second-level name and leaves an
			// empty list where a code has no third level.
			CategoryData.fillProductLists(app, seconds, thirds);
			assertEquals(seconds.size(), thirds.size());
			assertTrue(thirds.get(0).isEmpty());
			HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
			home.findViewById(R.id.cb_supply_tab).performClick();
			waitFor(() -> true);
			View tab = TabFragmentManager.getInstance().getSupplyListFragment().getView();
			// The supply tab's third-level list starts empty because the first category now has no
			// third level.
			assertEquals(0, ((ListView) tab.findViewById(R.id.ls_filter_three_degree)).getAdapter().getCount());

			// No categories at all: the tab has no filter, and the shade over it still closes.
			CategoryData.productCategories.clear();
			home.findViewById(R.id.cb_purchase_tab).performClick();
			waitFor(() -> true);
			// The purchase tab then opens with an empty category list, and its shade still takes
			// the click without failing.
			home.findViewById(R.id.shade).performClick();
		} finally {
			// productCategories is a shared static, so it is set back to null to keep the cleared
			// list out of later tests.
			CategoryData.productCategories = null;
		}
	}

	@Test
	public void searchListsMatchesAndKeepsTheKeywordInHistoryUntilCleared() throws Exception {
		RespLogin seller = signUp("13800000004", true);
		publish(seller, 1, "10201", 4, "6000");
		publish(seller, 1, "10202", 9, "5500");
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
		home.findViewById(R.id.cb_purchase_tab).performClick();
		waitFor(() -> true);
		TabFragmentManager.getInstance().getPurchaseListFragment().getView().findViewById(R.id.common_head_right).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(SearchMainActivity.class.getName(), open.getComponent().getClassName());
		// The type extra tells the search screen which market to search, 1 for the purchase tab.
		assertEquals(1, open.getIntExtra("type", 0));

		ActivityController<SearchMainActivity> search = Robolectric.buildActivity(SearchMainActivity.class, open).setup();
		EditText keyword = search.get().findViewById(R.id.et_search);
		keyword.setText("纯苯");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> true);
		ListView results = ((PullDownView) search.get().findViewById(R.id.pullDownView)).getListView();
		// One match gives a count of 3, and the matched order is the 4-ton one.
		waitFor(() -> results.getAdapter().getCount() == 3);
		assertEquals("4吨", ((TextView) results.getAdapter().getView(1, null, results).findViewById(R.id.tv_item_unit_size)).getText());
		results.performItemClick(null, 1, 0);
		assertEquals(PurchaseDetailActicity.class.getName(), shadowOf(search.get()).getNextStartedActivity().getComponent().getClassName());
		search.get().findViewById(R.id.btn_search).performClick();
		waitFor(() -> true);
		keyword = search.get().findViewById(R.id.et_search);
		keyword.setText("甲苯");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> true);
		ListView again = ((PullDownView) search.get().findViewById(R.id.pullDownView)).getListView();
		// This waits both for one row and for its product type, so a list still showing the first
		// keyword's result does not pass.
		waitFor(() -> again.getAdapter().getCount() == 3 && "甲苯".equals(((OrdersVo) again.getAdapter().getItem(1)).getShowProductType(home)));
		Thread.sleep(300);
		search.destroy();

		search = Robolectric.buildActivity(SearchMainActivity.class, open).setup();
		ViewGroup history = search.get().findViewById(R.id.view_search_history);
		// A fresh screen built with the same intent reads back both keywords, with the first one
		// searched at the top.
		waitFor(() -> history.getChildCount() == 2);
		assertEquals("纯苯", ((TextView) history.getChildAt(0).findViewById(R.id.textview)).getText());
		search.get().findViewById(R.id.iv_clean_search).performClick();
		assertEquals(0, history.getChildCount());
		Thread.sleep(300);
		search.destroy();
		search = Robolectric.buildActivity(SearchMainActivity.class, open).setup();
		Thread.sleep(300);
		waitFor(() -> true);
		// After clearing, a rebuilt screen still shows no history, so the clearing lasted past the
		// destroyed screen.
		assertTrue(((ViewGroup) search.get().findViewById(R.id.view_search_history)).getChildCount() == 0);
	}
}
