// Stand-in for the Tencent QQ SDK's share parameter keys (QQShare).
package com.tencent.connect.share;

/**
 * Bundle keys and values of a QQ share request; the values are the literals the app also
 * writes by hand.
 */
public final class QQShare {
	public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
	public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
	public static final String SHARE_TO_QQ_TITLE = "title";
	public static final String SHARE_TO_QQ_SUMMARY = "summary";
	public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
	public static final String SHARE_TO_QQ_APP_NAME = "appName";

	/**
	 * Private here; the SDK class has a public constructor.
	 */
	private QQShare() {
	}
}
