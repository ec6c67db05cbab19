// Stand-in for the Umeng social SDK's platform configuration (Sina Weibo app key and secret).
package com.umeng.socialize;

/**
 * Holds the Sina Weibo credentials the app registers at start-up. Nothing is sent anywhere.
 */
public final class PlatformConfig {
	private static String sinaAppKey;
	private static String sinaAppSecret;

	private PlatformConfig() {
	}

	public static void setSinaWeibo(String appKey, String appSecret) {
		sinaAppKey = appKey;
		sinaAppSecret = appSecret;
	}
}
