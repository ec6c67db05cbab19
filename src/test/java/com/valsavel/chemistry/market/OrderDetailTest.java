/*
 * Tests the purchase and supply detail screens, where a signed-in user takes a sub-order on
 * someone else's order. open builds a detail screen from an order in the obj extra. offer types a
 * quantity and presses the release button, and confirm presses the confirm button of the latest
 * popup, after which a success view with a see button appears. The tests cover the surplus limit,
 * totals, the price edge cases, the login and certification gates, answers arriving in the
 * background, and sharing.
 */
package com.valsavel.chemistry.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.EnterpriseInfoActivity;
import com.valsavel.chemistry.activity.MyOrdersActivity;
import com.valsavel.chemistry.activity.PurchaseDetailActicity;
import com.valsavel.chemistry.activity.SupplyDetailActivity;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.resp.RespLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3-5: the purchase and supply details take a sub-order within the surplus, and share. */
public class OrderDetailTest extends MarketTest {

	private static <T extends Activity> T open(Class<T> detail, OrdersVo order) throws Exception {
		Intent intent = new Intent().putExtra("obj", order);
		T activity = Robolectric.buildActivity(detail, intent).setup().get();
		waitFor(() -> true);
		return activity;
	}

	/** Types the quantity and presses the button; true when the confirm popup came up. */
	private static boolean offer(Activity detail, int field, String quantity) {
		PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((EditText) detail.findViewById(field)).setText(quantity);
		detail.findViewById(R.id.btn_release).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// A failed check shows no new popup, so the latest one is still the one from before.
		// Comparing with it, not just testing for null, keeps an older popup from counting. When
		// both are null, the comparison is false before isShowing is reached.
		return popup != before && popup.isShowing();
	}

	private static void confirm() {
		// Presses confirm in whatever popup was shown last, so it must follow a successful offer.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
	}

	@Test
	public void supplyingAPurchaseOrderWithinItsSurplusLeadsToMyDirectSupply() throws Exception {
		publish(signUp("13900000001", true), 1, "10201", 10, "6000");
		OrdersVo order = newest(1, 10201);
		signIn(signUp("13900000002", true));
		PurchaseDetailActicity detail = open(PurchaseDetailActicity.class, order);
		assertEquals("剩余可供货数量：10吨", ((TextView) detail.findViewById(R.id.tv_cur_num)).getText().toString());
		assertTrue(offer(detail, R.id.et_my_supply_num, "4"));
		// The total is the quantity times the unit price: 4 × 6000 = 24000.00.
		assertEquals("24000.00元", ((TextView) detail.findViewById(R.id.tv_total_amount)).getText().toString());
		confirm();
		waitFor(() -> detail.findViewById(R.id.btn_see) != null);
		assertEquals("张三,恭喜你！", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
		detail.findViewById(R.id.btn_see).performClick();
		Intent mine = shadowOf(detail).getNextStartedActivity();
		assertEquals(MyOrdersActivity.class.getName(), mine.getComponent().getClassName());
		assertEquals(2, mine.getIntExtra("type", 0));
		// Supplying a purchase order leads to type 2 level 2, the user's direct-supply sub-orders.
		assertEquals(2, mine.getIntExtra("level", 0));

		PurchaseDetailActicity again = open(PurchaseDetailActicity.class, order);
		// The surplus shrinks by the amount taken: 10 − 4 = 6 tons.
		waitFor(() -> "剩余可供货数量：6吨".equals(((TextView) again.findViewById(R.id.tv_cur_num)).getText().toString()));
	}

	@Test
	public void buyingFromASupplyOrderLeadsToMyDirectPurchase() throws Exception {
		publish(signUp("13900000003", true), 2, "10202", 8, "5500");
		OrdersVo order = newest(2, 10202);
		signIn(signUp("13900000004", true));
		SupplyDetailActivity detail = open(SupplyDetailActivity.class, order);
		// Taking the whole 8 tons is allowed, and the result leads to type 1 level 2.
		assertTrue(offer(detail, R.id.et_my_purchase_num, "8"));
		confirm();
		waitFor(() -> detail.findViewById(R.id.btn_see) != null);
		detail.findViewById(R.id.btn_see).performClick();
		Intent mine = shadowOf(detail).getNextStartedActivity();
		assertEquals(MyOrdersActivity.class.getName(), mine.getComponent().getClassName());
		assertEquals(1, mine.getIntExtra("type", 0));
		assertEquals(2, mine.getIntExtra("level", 0));
	}

	@Test
	public void aSubOrderAnsweredWhileTheScreenIsInTheBackgroundStillShowsItsResult() throws Exception {
		publish(signUp("13900000012", true), 2, "20105", 3, "650");
		OrdersVo order = newest(2, 20105);
		signIn(signUp("13900000013", true));
		ActivityController<SupplyDetailActivity> controller = Robolectric.buildActivity(SupplyDetailActivity.class,
				new Intent().putExtra("obj", order)).setup();
		waitFor(() -> true);
		assertTrue(offer(controller.get(), R.id.et_my_purchase_num, "1"));
		confirm();
		// The screen is stopped right after confirming, so the answer arrives while it is in the
		// background. btn_see must still appear before the screen is started again.
		controller.pause().stop();
		waitFor(() -> controller.get().findViewById(R.id.btn_see) != null);
		controller.start().resume();
	}

	@Test
	public void theQuantityMustBeAboveZeroAndWithinTheSurplus() throws Exception {
		publish(signUp("13900000005", true), 2, "20101", 5, "900");
		OrdersVo order = newest(2, 20101);
		signIn(signUp("13900000006", true));
		SupplyDetailActivity detail = open(SupplyDetailActivity.class, order);
		assertFalse(offer(detail, R.id.et_my_purchase_num, "0"));
		assertEquals("采购量要大于0！", ShadowToast.getTextOfLatestToast());
		// 5.5 exceeds the 5-ton surplus, while exactly 5 passes next.
		assertFalse(offer(detail, R.id.et_my_purchase_num, "5.5"));
		assertEquals("采购量不能大于剩余量！", ShadowToast.getTextOfLatestToast());
		assertTrue(offer(detail, R.id.et_my_purchase_num, "5"));
	}

	@Test
	public void aLoneDecimalPointCountsAsZeroAndAnOrderWithoutAPriceShowsNoTotalButTakesTheSubOrder() throws Exception {
		RespLogin owner = signUp("13900000010", true);
		publish(owner, 1, "20104", 6, "700");
		publish(owner, 2, "20104", 6, "700");
		OrdersVo purchase = newest(1, 20104);
		OrdersVo supply = newest(2, 20104);
		signIn(signUp("13900000011", true));
		PurchaseDetailActicity supplying = open(PurchaseDetailActicity.class, purchase);
		assertFalse(offer(supplying, R.id.et_my_supply_num, "."));
		assertEquals("供货量要大于0！", ShadowToast.getTextOfLatestToast());
		// After the failed offer the total reads zero.
		assertEquals("0.00元", ((TextView) supplying.findViewById(R.id.tv_total_amount)).getText().toString());
		SupplyDetailActivity buying = open(SupplyDetailActivity.class, supply);
		assertFalse(offer(buying, R.id.et_my_purchase_num, "."));
		assertEquals("采购量要大于0！", ShadowToast.getTextOfLatestToast());

		purchase.setPrice(null);
		// The order is changed locally and a new screen is opened with it, so that screen reads
		// the null price.
		supplying = open(PurchaseDetailActicity.class, purchase);
		CharSequence total = ((TextView) supplying.findViewById(R.id.tv_total_amount)).getText();
		assertTrue(offer(supplying, R.id.et_my_supply_num, "2"));
		// With no price, the total stays as the screen first showed it, while the sub-order is
		// still offered.
		assertEquals(total, ((TextView) supplying.findViewById(R.id.tv_total_amount)).getText());
		// An empty price, unlike null, is then carried right through confirm to the success view.
		supply.setPrice("");
		SupplyDetailActivity noPrice = open(SupplyDetailActivity.class, supply);
		assertTrue(offer(noPrice, R.id.et_my_purchase_num, "2"));
		confirm();
		waitFor(() -> noPrice.findViewById(R.id.btn_see) != null);
	}

	@Test
	public void theButtonAsksForLoginThenACertifiedCompanyAndIsOffOnOnesOwnOrder() throws Exception {
		RespLogin owner = signUp("13900000007", true);
		publish(owner, 1, "20102", 3, "700");
		OrdersVo order = newest(1, 20102);
		PurchaseDetailActicity detail = open(PurchaseDetailActicity.class, order);
		detail.findViewById(R.id.btn_release).performClick();
		// Before any signIn in this test, the button leads to the login screen.
		assertEquals(UserMainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		signIn(signUp("13900000008", false));
		detail = open(PurchaseDetailActicity.class, order);
		// A user signed up without certification sees a hint, and the button leads to the
		// enterprise info screen instead.
		assertTrue(detail.findViewById(R.id.tv_hint).isShown());
		detail.findViewById(R.id.btn_release).performClick();
		assertEquals(EnterpriseInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		signIn(owner);
		detail = open(PurchaseDetailActicity.class, order);
		// On one's own order the button is disabled outright.
		assertFalse(detail.findViewById(R.id.btn_release).isEnabled());
	}

	@Test
	public void aDetailSharesTheOrderToWeChatQqAndWeibo() throws Exception {
		publish(signUp("13900000009", true), 1, "20103", 2, "800");
		OrdersVo order = newest(1, 20103);
		PurchaseDetailActicity detail = open(PurchaseDetailActicity.class, order);
		int[] targets = { R.id.tv_share_weixin, R.id.tv_share_qq, R.id.tv_share_xinlang };
		for (int target : targets) {
			detail.findViewById(R.id.common_head_right).performClick();
			PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			share.getContentView().findViewById(target).performClick();
			// Each share choice closes the popup, so the header button must reopen it for the next
			// target.
			assertFalse(share.isShowing());
		}
		waitFor(() -> true);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		WXWebpageObject page = (WXWebpageObject) WXAPIFactory.getLastReq().message.mediaObject;
		// The WeChat request carries a web page whose link ends with this order's id.
		assertEquals("http://www.chemtrade.example/cashSale/index?orderId=" + order.getOrdersId(), page.webpageUrl);
	}
}
