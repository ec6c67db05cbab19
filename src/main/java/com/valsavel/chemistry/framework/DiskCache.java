package com.valsavel.chemistry.framework;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片的磁盘缓存
 * 
 */
public interface DiskCache {

	/**
	 * @return Returns root directory of disk cache
	 */
	File getCacheDirectory();

	/**
	 * Returns file object for incoming URI.
	 */
	File getCacheFile(String imageUri);

	/**
	 * Saves bitmap in disk cache.
	 * 
	 * @return <b>true</b> - if bitmap was saved successfully
	 * @throws IOException
	 */
	boolean saveBitmap(String url, Bitmap bitmap) throws IOException;

	/**
	 * Saves image stream in disk cache.
	 * 
	 * @return <b>true</b> - if stream was saved successfully
	 * @throws IOException
	 */
	boolean saveStream(String url, InputStream imageStream, StreamCopier.ProgressListener listener) throws IOException;

	/** Clears disk cache */
	void clear();

	/** Removes image file associated with incoming URI */
	boolean delete(String url);

	/** Trims the disk cache */
	void trim();

}
