/*
 * Reads an integer version from the first column of the first row returned by a content provider
 * query. It returns defaultVersion when the provider gives no cursor, the cursor is empty, or any
 * exception occurs, including a non-numeric value.
 */
package com.valsavel.chemistry.framework;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class SdkVersionProvider {

	private final ContentResolver resolver;

	public SdkVersionProvider(Context context) {
		this.resolver = context.getContentResolver();
	}

	public int querySdkVersion(int defaultVersion) {
		try {
			final Cursor cursor = this.resolver.query(
					Uri.parse("content://com.alipay.sharesdk/sdk_version"),
					null,
					null,
					null,
					null);
			if (cursor != null) {
				int ret = defaultVersion;
				try {
					if (cursor.moveToFirst()) {
						ret = Integer.valueOf(cursor.getString(0));
					}
				} finally {
					// The cursor is closed even when parsing throws.
					cursor.close();
				}
				return ret;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultVersion;
	}
}
