// Stand-in for the WeChat SDK's API factory (WXAPIFactory).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Builds the app's WeChat handle. The handle accepts every registration and request; the last
 * request sent through any handle is kept for {@link #getLastReq()}.
 */
public final class WXAPIFactory {
	private static SendMessageToWX.Req lastReq;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				// Any non-null id registers here; WeChat's SDK also needs WeChat installed.
				return id != null;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				if (req == null) {
					return false;
				}
				// Only stored; WeChat's SDK would open WeChat instead.
				lastReq = req;
				return true;
			}
		};
	}

	/** The last request a handle accepted, or null. */
	public static SendMessageToWX.Req getLastReq() {
		return lastReq;
	}
}
