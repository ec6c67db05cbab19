/*
 * Registers, restarts the app with newProcess, and checks what HomeMainActivity does at start with
 * the stored session. It either logs back in by token, keeps a legacy copy of the user info when
 * private storage cannot be written, or clears everything when the server rejects the token. The
 * first test also shows that the in-memory user is gone after newProcess, so anything restored
 * comes from storage.
 */
package com.valsavel.chemistry.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.framework.AppFileHelper;
import com.valsavel.chemistry.framework.AppPreferences;
import com.valsavel.chemistry.framework.JsonUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 6: at home start a stored token logs the user in again through UserInfoRefreshTask. */
public class SessionTest extends AccountTest {

	@Test
	public void aStoredTokenRestoresTheSessionAtHomeStart() throws Exception {
		register("13900000301");
		newProcess();
		assertNull(users().getUserInfo());
		HomeMainActivity home = startHome().get();
		waitFor(() -> users().getUserInfo() != null && "13900000301".equals(users().getUserInfo().getMobile()));
		assertEquals("https", server.scheme("/customer/loginByToken"));
		home.findViewById(R.id.cb_person_tab).performClick();
		waitFor(() -> home.findViewById(R.id.tv_user_name) != null);
		// The person tab shows an empty name for this freshly registered account.
		assertEquals("", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
	}

	@Test
	public void aLegacyCopyStaysWhenItCannotBeMovedToPrivateStorage() throws Exception {
		// Mounted external storage lets the legacy copy be written under
		// AppFileHelper.getBasePath.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		register("13900000303");
		Application app = RuntimeEnvironment.getApplication();
		File legacy = new File(AppFileHelper.getBasePath(app) + "/bin/dat.bin");
		AppFileHelper.writeFile(JsonUtils.toJson(users().getUserInfo()), legacy.getPath(), true);
		// Private storage refuses the write: a folder with a file in it stands at its path.
		File dat = new File(AppFileHelper.getDatFilePath(app));
		assertTrue(dat.delete() && new File(dat, "x").mkdirs());
		newProcess();
		startHome();
		waitFor(() -> users().getUserInfo() != null && "13900000303".equals(users().getUserInfo().getMobile()));
		// The session still comes back, and the legacy file stays because it could not be moved.
		assertTrue(legacy.exists());
	}

	@Test
	public void aTokenTheServerRefusesClearsTheStoredSession() throws Exception {
		register("13900000302");
		// A token the server never issued makes the next start's token login fail.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setToken("0123456789abcdef");
		newProcess();
		startHome();
		waitFor(() -> users().getToken() == null);
		assertNull(users().getCustomerId());
		assertNull(users().getUserInfo());
		// The stored user info file must be gone too, not only the fields in memory.
		assertNull(AppFileHelper.loadUserInfo(RuntimeEnvironment.getApplication()));
	}
}
