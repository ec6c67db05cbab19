// Stand-in for the Umeng social SDK's share result callback.
package com.umeng.socialize;

import com.valsavel.chemistry.framework.ShareMedia;

/**
 * Receives the outcome of a {@link ShareAction}, on the main thread.
 */
public interface UMShareListener {
	void onResult(ShareMedia platform);

	void onError(ShareMedia platform, Throwable t);

	void onCancel(ShareMedia platform);
}
