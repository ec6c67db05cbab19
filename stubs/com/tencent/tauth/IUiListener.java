// Stand-in for the Tencent QQ SDK's UI result callback.
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ request such as {@link Tencent#shareToQQ}, on the main thread.
 */
public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
