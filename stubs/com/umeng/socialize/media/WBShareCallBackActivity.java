// Stand-in for the Umeng social SDK's Sina Weibo share callback activity.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Weibo hands its share result back through this activity. With no Weibo client there is no
 * result to read, so it closes at once.
 */
public class WBShareCallBackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
