// Stand-in for the WeChat SDK's media message (WXMediaMessage).
package com.tencent.mm.sdk.modelmsg;

/**
 * The content of a WeChat share: a media object plus title, description and thumbnail bytes.
 */
public class WXMediaMessage {
	/** Something a message can carry, such as a web page. */
	public interface IMediaObject {
	}

	/**
	 * Final here, unlike the assignable SDK field.
	 */
	public final IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
