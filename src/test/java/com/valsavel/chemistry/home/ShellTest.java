/*
 * Checks the app shell in two tests. The three-page intro pager starts HomeMainActivity and
 * finishes itself only when a page is clicked while the last page is current. Each of
 * HomeMainActivity's four tab boxes brings exactly one tab fragment on screen. Pressing back once
 * keeps the home screen open and shows a toast, and a second press finishes it.
 */
package com.valsavel.chemistry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.AppIntroductionActivity;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.framework.PurchaseListFragment;
import com.valsavel.chemistry.framework.SupplyListFragment;
import com.valsavel.chemistry.framework.HomeFragment;
import com.valsavel.chemistry.framework.MyFragment;
import com.valsavel.chemistry.framework.TabFragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 3: the intro pager leads home; the four tabs switch fragments; back twice leaves. */
public class ShellTest extends AppTest {

	@Test
	public void introThirdPageOpensHome() {
		AppIntroductionActivity intro = Robolectric.buildActivity(AppIntroductionActivity.class).setup().get();
		ViewPager pager = intro.findViewById(R.id.viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// On page 0 the pager holds only pages 0 and 1 as children, so these clicks must start
		// nothing.
		clickPages(pager);
		assertNull(shadowOf(intro).getNextStartedActivity());
		// Jumping straight to the last page without animation makes it, and page 1 beside it, the
		// held children.
		pager.setCurrentItem(2, false);
		clickPages(pager);
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}

	@Test
	public void tabsShowTheirFragmentsAndBackTwiceLeaves() {
		ActivityController<HomeMainActivity> controller = startHome();
		HomeMainActivity home = controller.get();
		TabFragmentManager tabs = TabFragmentManager.getInstance();
		Fragment[] fragments = { tabs.getHomeFragment(), tabs.getPurchaseListFragment(),
				tabs.getSupplyListFragment(), tabs.getMyFragment() };
		int[] boxes = { R.id.cb_purchase_tab, R.id.cb_supply_tab, R.id.cb_person_tab, R.id.cb_home_tab };
		// order[i] is the index into fragments that clicking boxes[i] must show: purchase is 1,
		// supply 2, my 3, and home brings back 0.
		int[] order = { 1, 2, 3, 0 };
		assertShown(fragments, 0);
		for (int i = 0; i < boxes.length; i++) {
			home.findViewById(boxes[i]).performClick();
			assertShown(fragments, order[i]);
		}
		// Also confirms that the fragments array lines up with the classes the indices assume.
		assertTrue(fragments[1] instanceof PurchaseListFragment && fragments[2] instanceof SupplyListFragment
				&& fragments[3] instanceof MyFragment && fragments[0] instanceof HomeFragment);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	/** Taps each page the pager holds (the current one and its neighbours). */
	private static void clickPages(ViewPager pager) {
		// Idle first so the pager has laid out its children before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
		}
	}

	/** Only the tab fragment at index is on screen. */
	private static void assertShown(Fragment[] fragments, int index) {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < fragments.length; i++) {
			// Every fragment is checked, so a tab that stays visible after another is chosen also
			// fails.
			assertEquals(i == index, fragments[i].isVisible());
		}
	}
}
