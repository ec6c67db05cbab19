package com.valsavel.chemistry.framework;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes bitmaps to bytes, e.g. a share thumbnail.
 */
public class BitmapUtils2 {

	/**
	 * The bitmap as PNG (lossless, so the quality value is ignored).
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
