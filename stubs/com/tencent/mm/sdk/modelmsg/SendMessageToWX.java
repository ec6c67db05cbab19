// Stand-in for the WeChat SDK's send-message request (SendMessageToWX).
package com.tencent.mm.sdk.modelmsg;

/**
 * Holds the request type that sends a message to a WeChat chat or to Moments.
 */
public final class SendMessageToWX {
	private SendMessageToWX() {
	}

	/** One message to send, its transaction id and the scene it goes to. */
	public static class Req {
		/** Send to a chat. */
		public static final int WXSceneSession = 0;
		/** Post to Moments. */
		public static final int WXSceneTimeline = 1;

		/**
		 * The SDK's checkArgs validation is absent here.
		 */
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
