/*
 * Tests the screens around a user's own orders. These are publishing from ReleaseOrderAcitivity,
 * listing in MyOrdersActivity as chosen by the type and level extras, the responses in
 * TradeOrderSubActivity, and calling an order's contact. Users are signed up and logged in through
 * MarketTest.signIn before each screen is built. myOrders waits until the list holds the expected
 * rows plus two extra entries, with the first order at position 1. A refused token on either level
 * opens the login screen.
 */
package com.valsavel.chemistry.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.AddressSelectActivity;
import com.valsavel.chemistry.activity.MyOrdersActivity;
import com.valsavel.chemistry.activity.ReleaseOrderAcitivity;
import com.valsavel.chemistry.activity.TradeOrderSubActivity;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.entry.CityVo;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.ProvinceVo;
import com.valsavel.chemistry.entry.RegionVo;
import com.valsavel.chemistry.entry.resp.RespLogin;
import com.valsavel.chemistry.framework.UserManager;
import com.valsavel.chemistry.view.PullDownView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-10: publish an order, my orders and sub-orders, the responses to an order, calling its contact. */
public class MyOrdersTest extends MarketTest {

	/** MyOrdersActivity as the app opens it, and the list of its shown tab once rows + 2 are in. */
	private static ListView myOrders(Intent intent, int rows) throws Exception {
		Activity mine = Robolectric.buildActivity(MyOrdersActivity.class, intent).setup().get();
		waitFor(() -> true);
		ListView list = ((PullDownView) mine.findViewById(R.id.pullDownView)).getListView();
		waitFor(() -> list.getAdapter().getCount() == rows + 2);
		return list;
	}

	/**
	 * Going by the flows below, type 1 is purchase and 2 is supply. Level 1 is the user's
	 * published orders, and level 2 the sub-orders taken on others' orders.
	 */
	private static Intent mine(int type, int level) {
		return new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class).putExtra("type", type).putExtra("level", level);
	}

	private static void pick(Activity form, int field) {
		form.findViewById(field).performClick();
		// Opens the field's picker popup and submits it without changing anything, so the field
		// takes the picker's current selection.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnSubmit).performClick();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aPublishedPurchaseOrderIsListedInMyOrders() throws Exception {
		signIn(signUp("13700000001", true));
		Intent intent = new Intent().putExtra("type", 1);
		ReleaseOrderAcitivity form = Robolectric.buildActivity(ReleaseOrderAcitivity.class, intent).setup().get();
		waitFor(() -> true);
		assertEquals("张三", ((EditText) form.findViewById(R.id.et_release_contact)).getText().toString());
		form.findViewById(R.id.btn_release).performClick();
		// The checks run in a fixed order: variety first, then quantity, then delivery place, and
		// each one blocks release with its own toast.
		assertEquals("采购的品种不能为空！", ShadowToast.getTextOfLatestToast());
		pick(form, R.id.view_release_varieties);
		assertEquals("醇类|甲醇", text(form.getWindow().getDecorView(), R.id.tv_release_varieties));
		pick(form, R.id.view_release_price_type);
		pick(form, R.id.view_release_msg_validity);
		((EditText) form.findViewById(R.id.et_release_num)).setText(".");
		form.findViewById(R.id.btn_release).performClick();
		assertEquals("采购的数量要大于0！", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.et_release_num)).setText("30");
		((EditText) form.findViewById(R.id.et_release_price)).setText("2600");
		form.findViewById(R.id.btn_release).performClick();
		assertEquals("交货地不能为空！", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.view_release_place_of_delivery).performClick();
		Intent address = shadowOf(form).getNextStartedActivity();
		assertEquals(AddressSelectActivity.class.getName(), address.getComponent().getClassName());
		ProvinceVo province = new ProvinceVo();
		province.setName("北京市");
		CityVo city = new CityVo();
		city.setId(110100);
		city.setName("北京市");
		RegionVo region = new RegionVo();
		region.setName("朝阳区");
		Intent chosen = new Intent().putExtra("province", province).putExtra("city", city).putExtra("region", region);
		// Feeds a chosen province, city and region back as the address screen's result; the shown
		// place joins the province and region names.
		shadowOf(form).receiveResult(address, Activity.RESULT_OK, chosen);
		assertEquals("北京市朝阳区", text(form.getWindow().getDecorView(), R.id.tv_release_place_of_delivery));
		form.findViewById(R.id.btn_release).performClick();
		// btn_see appears only once the release has succeeded.
		waitFor(() -> form.findViewById(R.id.btn_see) != null);
		form.findViewById(R.id.btn_see).performClick();
		Intent see = shadowOf(form).getNextStartedActivity();
		assertEquals(1, see.getIntExtra("type", 0));
		assertEquals(1, see.getIntExtra("level", 0));

		ListView list = myOrders(see, 1);
		// The one published order shows its 30-ton quantity at position 1.
		assertTrue(text(list.getAdapter().getView(1, null, list), R.id.tv_num_address).startsWith("30吨"));
	}

	@Test
	public void aRebuiltScreenShowsOneList() throws Exception {
		signIn(signUp("13700000006", true));
		ActivityController<MyOrdersActivity> mine = Robolectric.buildActivity(MyOrdersActivity.class, mine(1, 1)).setup();
		waitFor(() -> true);
		// Recreating the activity must not leave a second fragment in the content view.
		mine.recreate();
		waitFor(() -> true);
		assertEquals(1, ((ViewGroup) mine.get().findViewById(R.id.fragment_content_view)).getChildCount());
	}

	@Test
	public void myPublishedOrdersArePagedToTheEnd() throws Exception {
		RespLogin me = signUp("13700000002", true);
		for (int i = 0; i < 11; i++) {
			publish(me, 2, "30101", 1 + i, "8000");
		}
		signIn(me);
		ListView list = myOrders(mine(2, 1), 10);
		View footer = list.findViewById(R.id.pulldown_footer_content);
		footer.performClick();
		// Eleven orders make a first page of 10 (a count of 12). The footer loads the last page,
		// giving 13, and then hides.
		waitFor(() -> list.getAdapter().getCount() == 13);
		assertEquals(View.GONE, footer.getVisibility());
	}

	@Test
	public void mySubOrdersAndTheResponsesToMyOrderAreListedAndItsContactIsCalled() throws Exception {
		RespLogin buyer = signUp("13700000003", true);
		publish(buyer, 1, "30102", 20, "9000");
		OrdersVo order = newest(1, 30102);
		RespLogin seller = signUp("13700000004", true);
		respond(seller, order, 1, 6);

		signIn(seller);
		ListView direct = myOrders(mine(2, 2), 1);
		// The seller's direct-supply list, type 2 level 2, shows the response with the seller's
		// contact line.
		assertEquals("联系人：王五  13700000004", text(direct.getAdapter().getView(1, null, direct), R.id.tv_supplier));

		signIn(buyer);
		ListView released = myOrders(mine(1, 1), 1);
		View row = released.getAdapter().getView(1, null, released);
		// The row click starts its screen from the application context, so the next started
		// activity is read from the application shadow.
		row.performClick();
		Intent responses = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TradeOrderSubActivity.class.getName(), responses.getComponent().getClassName());
		Activity trades = Robolectric.buildActivity(TradeOrderSubActivity.class, responses).setup().get();
		ListView tradeList = ((PullDownView) trades.findViewById(R.id.pullDownView)).getListView();
		// One response to the order gives a count of 3.
		waitFor(() -> tradeList.getAdapter().getCount() == 3);
		assertEquals("供应商：王五  13700000004", text(tradeList.getAdapter().getView(1, null, tradeList), R.id.tv_supplier));
		assertEquals("https", server.scheme("/member/queryOrdersSub"));

		TextView phone = row.findViewById(R.id.tv_entrusted_content);
		assertEquals("联系电话：13700000003", phone.getText().toString());
		// Tapping the phone line first asks in a dialog, and only the dialog's OK button places
		// the call.
		phone.performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("13700000003", text(ask.getWindow().getDecorView(), R.id.tv_dialog_content));
		ask.findViewById(R.id.btn_dialog_ok).performClick();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13700000003", call.getDataString());
	}

	@Test
	public void aRefusedTokenOnEitherTabOpensLogin() throws Exception {
		signIn(signUp("13700000005", true));
		UserManager.getInstance(RuntimeEnvironment.getApplication()).setToken("expired");
		// Both levels are tried with the same expired token, each on a new screen.
		for (int level : new int[] { 1, 2 }) {
			Activity mine = Robolectric.buildActivity(MyOrdersActivity.class, mine(1, level)).setup().get();
			waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
			assertEquals(UserMainActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
