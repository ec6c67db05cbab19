package com.valsavel.chemistry.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.AddressSelectActivity;
import com.valsavel.chemistry.activity.EnterpriseInfoActivity;
import com.valsavel.chemistry.entry.CityVo;
import com.valsavel.chemistry.entry.ProvinceVo;
import com.valsavel.chemistry.entry.RegionVo;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 and 10: enterprise info, saved through company/save; address selection. */
public class EnterpriseTest extends AccountTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps row position of the address list once it lists rows. */
	private static void pick(AddressSelectActivity address, int rows, int position) throws Exception {
		ListView list = address.findViewById(R.id.ls_address);
		// Each level's rows arrive only after the previous tap, so wait for the expected count;
		// positions are zero-based.
		waitFor(() -> list.getAdapter().getCount() == rows);
		// Clicked with no view, so the list's handler may use only position and id.
		list.performItemClick(null, position, position);
	}

	@Test
	public void addressSelectionListsProvincesThenCitiesThenDistricts() throws Exception {
		AddressSelectActivity address = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
		// Four provinces, row 1 is 江苏省; then its two cities and three districts, and the third
		// pick finishes the screen.
		pick(address, 4, 1);
		assertEquals("江苏省", text(address, R.id.tv_address_pcr));
		pick(address, 2, 0);
		assertEquals("江苏省南京市", text(address, R.id.tv_address_pcr));
		pick(address, 3, 0);
		waitFor(address::isFinishing);
		Intent result = shadowOf(address).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
		assertEquals("江苏省", ((ProvinceVo) result.getSerializableExtra("province")).getName());
		// The city id is checked as a number: 320100 for 南京市.
		assertEquals(320100, ((CityVo) result.getSerializableExtra("city")).getId());
		assertEquals("玄武区", ((RegionVo) result.getSerializableExtra("region")).getName());
	}

	@Test
	public void anUncertifiedUserEntersTheCompanyAndTheServerCertifiesIt() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		register("13900000601");
		EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
		waitFor(() -> true);
		type(info, R.id.et_your_call, "张三");
		type(info, R.id.et_enterprise_name, "鑫源化工");
		type(info, R.id.et_main_variety, "甲醇");
		info.findViewById(R.id.view_enterprise_type).performClick();
		((NumberPicker) popup().getContentView().findViewById(R.id.options1)).setValue(1);
		popup().getContentView().findViewById(R.id.btnSubmit).performClick();
		assertEquals("贸易商", text(info, R.id.tv_enterprise_type));

		info.findViewById(R.id.view_enterprise_address).performClick();
		Intent select = shadowOf(info).getNextStartedActivity();
		// Built from the very intent the form started, so it sees any extras the form put in.
		AddressSelectActivity address = Robolectric.buildActivity(AddressSelectActivity.class, select).setup().get();
		pick(address, 4, 0);
		// Province row 0, then its second district row; the form shows 北京市西城区, without a city.
		pick(address, 3, 1);
		waitFor(address::isFinishing);
		shadowOf(info).receiveResult(select, Activity.RESULT_OK, shadowOf(address).getResultIntent());
		assertEquals("北京市西城区", text(info, R.id.tv_enterprise_address));

		// Three certificate photos go through the camera path, one after another.
		int[] photos = { R.id.iv_business_license, R.id.iv_organization, R.id.iv_tax_registration_certificate };
		for (int i = 0; i < photos.length; i++) {
			info.findViewById(photos[i]).performClick();
			popup().getContentView().findViewById(R.id.btn_form_spicture).performClick();
			Intent camera = shadowOf(info).getNextStartedActivity();
			// The first photo is a phone camera's size.
			Bitmap shot = i == 0 ? Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			// Red is 0, 60 and 120 for the three photos, so each file differs.
			shot.eraseColor(Color.rgb(60 * i, 90, 120));
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			shot.compress(Bitmap.CompressFormat.PNG, 100, png);
			// The app reads the photo from the EXTRA_OUTPUT file, so it is written before the
			// result is delivered.
			Files.write(Paths.get(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), png.toByteArray());
			shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		}
		// It is shown scaled down, as an album picture is.
		assertEquals(300, ((BitmapDrawable) ((ImageView) info.findViewById(photos[0])).getDrawable()).getBitmap().getWidth());
		info.findViewById(R.id.btn_save).performClick();
		// Saving ends in a popup holding tv_title2; waiting for that view skips the earlier picker
		// popup.
		waitFor(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.tv_title2) != null);
		// The name entered as your call is stored as the nickname.
		assertEquals("张三", users().getUserInfo().getNickname());
		popup().getContentView().findViewById(R.id.btn_confirm).performClick();
		// Confirming the popup closes the form.
		assertTrue(info.isFinishing());

		// Reopened, the form shows certify_success, locks its fields and no longer changes the
		// address.
		EnterpriseInfoActivity again = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
		waitFor(() -> again.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
		assertEquals(again.getString(R.string.certify_success), text(again, R.id.tv_status));
		// The stored address holds province, city and district, so 北京市 appears twice.
		assertEquals("北京市北京市西城区", text(again, R.id.tv_enterprise_address));
		assertEquals("贸易商", text(again, R.id.tv_enterprise_type));
		assertTrue(users().getUserInfo().getCompanyVo().getLicense().matches(".*/v1/img/license-.*\\.png"));
		assertFalse(again.findViewById(R.id.et_enterprise_name).isEnabled());
		again.findViewById(R.id.view_enterprise_address).performClick();
		// A locked address starts no selection screen.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void theFormNamesTheFirstEmptyFieldAndAnOldTokenFailsTheSubmit() throws Exception {
		register("13900000602");
		EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
		waitFor(() -> true);
		// Filled in this order, each field only after its toast, so the form must always name the
		// first empty one.
		int[] fields = { R.id.et_your_call, R.id.et_enterprise_name, R.id.tv_enterprise_type, R.id.et_main_variety,
				R.id.tv_enterprise_address };
		int[] names = { R.string.your_name, R.string.enterprise_name, R.string.enterprise_type, R.string.main_variety,
				R.string.enterprise_address };
		for (int i = 0; i < fields.length; i++) {
			info.findViewById(R.id.btn_save).performClick();
			assertEquals(info.getString(R.string.no_null, info.getString(names[i])), ShadowToast.getTextOfLatestToast());
			// Index 2 is the type text view, given the type 终端 rather than free text.
			type(info, fields[i], i == 2 ? "终端" : "甲");
		}
		// A token other than the one registration stored; the server refuses it and the status
		// shows submit_fail.
		users().setToken("0123456789abcdef");
		info.findViewById(R.id.btn_save).performClick();
		waitFor(() -> info.getString(R.string.submit_fail).equals(text(info, R.id.tv_status)));
		assertEquals("提交失败,请重试！", text(info, R.id.tv_status_msg));
	}
}
