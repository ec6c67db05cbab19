// Stand-in for the Umeng social SDK's share request builder.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.valsavel.chemistry.framework.ShareMedia;

/**
 * Collects one share (platform, text, link, callback) and, on {@link #share()}, reports success
 * to the callback on the main looper, as the service does once the post went through.
 */
public class ShareAction {
	private final Activity activity;
	private ShareMedia platform;
	private UMShareListener callback;
	private String text;
	private String targetUrl;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(ShareMedia platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public void share() {
		final UMShareListener listener = callback;
		final ShareMedia media = platform;
		if (listener == null) {
			return;
		}
		// Text and link are ignored; Umeng would open the platform's share.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onResult(media);
			}
		});
	}
}
