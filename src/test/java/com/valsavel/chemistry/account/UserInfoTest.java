/*
 * Opens UserInfoActivity directly, on a registered session or with no stored user, and checks when
 * its save button sends a modification. An unchanged form and a missing user both end with no
 * toast. A changed form shows modify_success, updates users(), and survives a restart. A token the
 * server rejects sends the user to UserMainActivity.
 */
package com.valsavel.chemistry.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.UserInfoActivity;
import com.valsavel.chemistry.activity.UserMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 7: UserInfoActivity saves a changed nickname or email through customer/modifyInfo. */
public class UserInfoTest extends AccountTest {

	@Test
	public void savesAChangedNicknameAndEmailAndSendsNothingUnchanged() throws Exception {
		register("13900000401");
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("13900000401", ((TextView) info.findViewById(R.id.tv_phone_number)).getText().toString());
		info.findViewById(R.id.btn_save).performClick();
		// Gives the click a chance to post a toast; none may appear, since nothing was changed.
		waitFor(() -> true);
		assertNull(ShadowToast.getLatestToast());
		type(info, R.id.et_your_name, "化工张");
		type(info, R.id.et_email, "zhang@example.com");
		info.findViewById(R.id.btn_save).performClick();
		String saved = RuntimeEnvironment.getApplication().getString(R.string.modify_success);
		waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("化工张", users().getUserInfo().getNickname());
		assertEquals("https", server.scheme("/customer/modifyInfo"));
		// After newProcess the home start fetches the user again, so seeing the new email shows
		// the change was stored on the server.
		newProcess();
		startHome();
		waitFor(() -> users().getUserInfo() != null && "zhang@example.com".equals(users().getUserInfo().getEmail()));
		assertEquals("化工张", users().getUserInfo().getNickname());
	}

	@Test
	public void withoutAStoredUserSaveSendsNothing() throws Exception {
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		type(info, R.id.et_your_name, "化工王");
		info.findViewById(R.id.btn_save).performClick();
		waitFor(() -> true);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void aTokenTheServerNoLongerKnowsLeadsToLogin() throws Exception {
		register("13900000402");
		// Replacing the token with an unknown one makes the save fail as an unknown session.
		users().setToken("0123456789abcdef");
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		type(info, R.id.et_your_name, "化工李");
		info.findViewById(R.id.btn_save).performClick();
		// The redirect is asynchronous, so the test polls with peekNextStartedActivity, which
		// leaves the intent for the next line to take.
		waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
		assertEquals(UserMainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}
}
