/*
 * Caches image bytes on disk in one fixed directory. Each file is named by
 * HashUtils.combinedHashHex of its URL, so saveImage, loadImage and hasImage all resolve the same
 * file for a given URL. I/O errors propagate to the caller as IOException.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

public class NetImageCache {

	private static String basePath = "/sdcard/";
	private static String imageDir = "hnhwNetImage/";

	// 创建图片缓存目录
	public static void createImageDir(Context context) {
		File dir = new File(basePath + imageDir);
		if (!dir.exists()) {
			// mkdir creates only the last directory, so this succeeds only when the base path
			// already exists.
			dir.mkdir();
		}
	}

	// 保存缓存图片
	public static void saveImage(String imageUrl, byte[] data) throws IOException {
		String cacheFile = HashUtils.combinedHashHex(imageUrl);
		writeBytes(basePath + imageDir, cacheFile, data);
	}

	// 加载本地图片二进制
	public static byte[] loadImage(String imageUrl) throws IOException {
		String cacheFile = HashUtils.combinedHashHex(imageUrl);
		return readBytes(basePath + imageDir, cacheFile);
	}

	private static byte[] readBytes(String dir, String filePath) throws IOException {
		String file  = dir + filePath;
		File f = new File(file);
		// A URL with no cached file yields null rather than an exception.
		if (f.exists()) {
			InputStream is = new FileInputStream(f);
			ByteArrayBuffer baf = new ByteArrayBuffer(1024);
			int read = -1;
			byte[] buffer = new byte[1024];
			try {
				while ((read = is.read(buffer)) != -1) {
					baf.append(buffer, 0, read);
				}
			} finally {
				is.close();
			}
			return baf.toByteArray();
		}
		return null;
	}

	private static void writeBytes(String dir, String filePath, byte[] data) throws IOException {
		File f = new File(dir + filePath);
		// Saving again for the same URL truncates the earlier file. If the cache directory is
		// missing, createNewFile throws.
		if (!f.exists()) {
			f.createNewFile();
		}
		FileOutputStream fos = new FileOutputStream(f);
		try {
			fos.write(data);
		} finally {
			fos.close();
		}
	}

	public static boolean hasImage(String imageUrl) {
		String cacheFile = HashUtils.combinedHashHex(imageUrl);
		String file = basePath + imageDir + cacheFile;
		File f = new File(file);
		return f.exists();
	}
}
