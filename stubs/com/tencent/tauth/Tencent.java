// Stand-in for the Tencent QQ SDK's entry point (Tencent).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * One QQ client per app id. {@link #shareToQQ} takes the share and reports it done to the
 * listener on the main looper, as QQ does after a successful share.
 */
public class Tencent {
	private final String appId;
	private final Context context;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always an empty success; the QQ SDK would open QQ.
				listener.onComplete(new JSONObject());
			}
		});
	}
}
