package com.valsavel.chemistry.framework;

import android.content.Context;

/**
 * Reports the error codes the app meets. No analytics service is bundled, so the code goes to
 * the log.
 */
public class ErrorReporter {
	private static final String TAG = "ErrorReporter";

	/**
	 * A null code still logs, as the text null, since string concatenation accepts it.
	 */
	public static void reportError(Context context, String code) {
		LogUtils.error(TAG, "error code: " + code);
	}
}
