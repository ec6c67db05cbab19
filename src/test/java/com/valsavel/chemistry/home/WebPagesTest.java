/*
 * Exercises two web screens. ActivityVoActivity takes an ActivityVo from the obj extra, shows its
 * name in the header and loads its URL. Its back arrow either just finishes or starts the home
 * screen first, depending on the app-open preference. WebDemoActivity loads whatever non-blank
 * address is typed, hides the address form while a page shows, and brings the form back on the
 * back arrow instead of finishing.
 */
package com.valsavel.chemistry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valsavel.chemistry.AppTest;
import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.ActivityVoActivity;
import com.valsavel.chemistry.activity.HomeMainActivity;
import com.valsavel.chemistry.activity.WebDemoActivity;
import com.valsavel.chemistry.entry.ActivityVo;
import com.valsavel.chemistry.framework.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The ActivityVo page and the web demo. */
public class WebPagesTest extends AppTest {

	@Test
	public void activityPageShowsItsUrlAndBackGoesHome() {
		// Gson's lenient parsing accepts the unquoted keys and single-quoted strings here.
		ActivityVo vo = new Gson().fromJson("{name:'新春活动',url:'http://api.service.example/spring.html'}", ActivityVo.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVoActivity.class).putExtra("obj", vo);
		// Opened over the running app (the "open" flag set): back only clears the flag.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setAppOpen(true);
		ActivityVoActivity page = Robolectric.buildActivity(ActivityVoActivity.class, intent).setup().get();
		assertEquals("新春活动", ((TextView) page.findViewById(R.id.common_head_title_tv)).getText().toString());
		assertEquals(vo.getUrl(), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		page.findViewById(R.id.common_head_left).performClick();
		assertTrue(page.isFinishing());
		assertNull(shadowOf(page).getNextStartedActivity());
		// Otherwise back starts the home screen.
		page = Robolectric.buildActivity(ActivityVoActivity.class, intent).setup().get();
		page.findViewById(R.id.common_head_left).performClick();
		assertEquals(HomeMainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void webDemoLoadsTheTypedAddress() {
		WebDemoActivity demo = Robolectric.buildActivity(WebDemoActivity.class).setup().get();
		WebView web = demo.findViewById(R.id.webview);
		View form = demo.findViewById(R.id.layout);
		// A blank address loads nothing.
		((EditText) demo.findViewById(R.id.et)).setText("  ");
		demo.findViewById(R.id.btn).performClick();
		// An address of only spaces leaves the WebView with no loaded URL at all.
		assertNull(shadowOf(web).getLastLoadedUrl());
		((EditText) demo.findViewById(R.id.et)).setText("http://api.service.example/v1/focus/trendPhone?id=1");
		demo.findViewById(R.id.btn).performClick();
		assertEquals("http://api.service.example/v1/focus/trendPhone?id=1", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, form.getVisibility());
		// The back arrow brings the address bar back.
		demo.findViewById(R.id.common_head_left).performClick();
		assertEquals(View.VISIBLE, form.getVisibility());
		// The back arrow is handled by the screen itself here, not turned into a finish.
		assertFalse(demo.isFinishing());
	}
}
