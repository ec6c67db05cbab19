package com.valsavel.chemistry.framework;

/**
 * The platform a share goes to, passed to ShareAction and back to its UMShareListener.
 */
public enum ShareMedia {
	/** Sina Weibo. */
	SINA
}
