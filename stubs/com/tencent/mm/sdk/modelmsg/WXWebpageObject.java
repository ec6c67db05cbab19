// Stand-in for the WeChat SDK's web page media object (WXWebpageObject).
package com.tencent.mm.sdk.modelmsg;

/**
 * A link shared to WeChat.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	/**
	 * Lacks the SDK's checkArgs.
	 */
	public String webpageUrl;
}
