package com.valsavel.chemistry.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.framework.TabFragmentManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 8: the my tab's avatar takes a photo or an album picture, crops it and uploads it. */
public class AvatarTest extends AccountTest {

	@Test
	public void aPhotoOrAnAlbumPictureIsCroppedUploadedAndShown() throws Exception {
		// Both photo sources run with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		register("13900000501");
		HomeMainActivity home = startHome().get();
		home.findViewById(R.id.cb_person_tab).performClick();
		// The my tab's views are added only after the click, so wait for the avatar view.
		waitFor(() -> home.findViewById(R.id.iv_user_avatar) != null);
		ImageView avatar = home.findViewById(R.id.iv_user_avatar);
		avatar.performClick();
		popupButton(R.id.btn_form_spicture).performClick();
		Intent camera = shadowOf(home).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries no data; the crop request must take the camera's EXTRA_OUTPUT
		// uri as its input.
		shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(home).getNextStartedActivity();
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());

		avatar.performClick();
		popupButton(R.id.btn_from_ablum).performClick();
		Intent album = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		Uri picture = Uri.parse("content://media/external/images/media/7");
		// An album result carries the picked uri as its data; crop must receive that same uri.
		shadowOf(home).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
		crop = shadowOf(home).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(picture, crop.getData());
		Bitmap cropped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.RED);
		// Crop hands back its bitmap under the "data" extra.
		shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// Compared by identity: the stored avatar must be the very bitmap crop returned.
		waitFor(() -> users().getAvatar() == cropped);
		assertSame(cropped, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
		// The avatar upload must go over https.
		assertEquals("https", server.scheme("/customer/uploadImg"));

		// After a new process and a home start, user info is loaded again and its avatar must name
		// an uploaded avatar png.
		newProcess();
		startHome();
		waitFor(() -> users().getUserInfo() != null && users().getUserInfo().getAvatar() != null);
		assertTrue(users().getUserInfo().getAvatar().matches(".*/v1/img/avatar-.*\\.png"));
	}

	@Test
	public void aRebuiltHomeShowsOnlyTheMyTabAndDropsAPhotoAskedForBefore() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		register("13900000502");
		ActivityController<HomeMainActivity> controller = startHome();
		controller.get().findViewById(R.id.cb_person_tab).performClick();
		waitFor(() -> controller.get().findViewById(R.id.iv_user_avatar) != null);
		controller.get().findViewById(R.id.iv_user_avatar).performClick();
		popupButton(R.id.btn_form_spicture).performClick();
		// The request code is kept so the camera result can be delivered to the rebuilt activity
		// below.
		ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).getNextStartedActivity().getAction());
		// The screen is rebuilt while the camera is open, as after a turn or a restart.
		controller.recreate();
		waitFor(() -> true);
		ViewGroup tabs = controller.get().findViewById(controller.get().getFragmentContentView());
		// Counts the visible children of the tab container; after the rebuild exactly one, the my
		// tab, may show.
		int shown = 0;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			shown += tabs.getChildAt(i).isShown() ? 1 : 0;
		}
		assertEquals(1, shown);
		assertTrue(TabFragmentManager.getInstance().getMyFragment().isVisible());
		// The camera result asked for before the rebuild must start nothing, not even the crop
		// screen.
		shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	/**
	 * Looks up the latest popup shown anywhere in the application.
	 */
	private static android.view.View popupButton(int id) {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}
}
