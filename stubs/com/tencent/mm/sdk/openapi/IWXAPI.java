// Stand-in for the WeChat SDK's API interface (IWXAPI).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * The app's handle to WeChat: registers the app id and sends requests.
 */
public interface IWXAPI {
	/**
	 * Omits most SDK methods.
	 */
	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
