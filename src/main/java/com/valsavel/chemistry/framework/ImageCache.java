package com.valsavel.chemistry.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image cache of an ImageFetcher: decoded bitmaps in memory (LRU, sized in KB), downloaded bytes
 * on disk in the directory the params name, one file per URL hash.
 */
public class ImageCache {
	private static final String TAG = "ImageCache";

	private final LruCache<String, Bitmap> memoryCache;
	private final File diskCacheDir;

	ImageCache(ImageCacheParams params) {
		// memCacheSize and sizeOf are both in KB, so the limit and entry sizes compare in the same
		// unit.
		memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// A 100x100 ARGB_8888 bitmap has 400 row bytes, giving 400*100/1024 = 39 KB. The
				// floor of 1 keeps tiny bitmaps from costing nothing.
				return Math.max(1, bitmap.getRowBytes() * bitmap.getHeight() / 1024);
			}
		};
		diskCacheDir = params.diskCacheDir;
	}

	Bitmap getBitmapFromMemCache(String url) {
		return memoryCache.get(url);
	}

	void addBitmapToMemCache(String url, Bitmap bitmap) {
		memoryCache.put(url, bitmap);
	}

	/**
	 * Null when the URL was never stored or its file can't be read.
	 */
	byte[] getBytesFromDiskCache(String url) {
		// Same URL, same file name. Reads and writes for one URL meet at one file.
		File file = new File(diskCacheDir, HashUtils.combinedHashHex(url));
		if (!file.exists()) {
			return null;
		}
		try {
			return HttpUtils.readAllBytes(new FileInputStream(file));
		} catch (Exception e) {
			LogUtil.logInfo(TAG, "read failed: " + file, e);
			return null;
		}
	}

	void addBytesToDiskCache(String url, byte[] data) {
		File file = new File(diskCacheDir, HashUtils.combinedHashHex(url));
		// The mkdirs result is ignored. A missing directory surfaces as the FileNotFoundException
		// (an IOException) caught below.
		diskCacheDir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				// Closing in finally avoids leaking the descriptor after a failed write. A failed
				// close is also caught and deletes the file.
				out.close();
			}
		} catch (IOException e) {
			// A partly written file would be read back as a broken image.
			file.delete();
			LogUtil.logInfo(TAG, "write failed: " + file, e);
		}
	}

	void close() {
		// Only memory is freed. Disk files remain for later fetchers.
		memoryCache.evictAll();
	}

	/**
	 * Where the disk cache lives (under the app's cache directory) and how much memory the
	 * bitmaps may take.
	 */
	public static class ImageCacheParams {
		final File diskCacheDir;
		/**
		 * 5 * 1024 KB is 5 MB.
		 */
		int memCacheSize = 5 * 1024; // KB

		public ImageCacheParams(Context context, String diskCacheDirectoryName) {
			// Under getCacheDir, so Android may remove these files when storage runs low.
			diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
		}

		/**
		 * The memory cache gets this fraction of the VM's maximum heap.
		 */
		public void setMemCacheSizePercent(float percent) {
			// percent is a fraction, not 0-100. For example, 0.25f of a 64 MB heap is
			// 0.25*67108864/1024 = 16384 KB.
			memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
		}
	}
}
