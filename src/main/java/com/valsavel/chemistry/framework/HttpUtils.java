/*
 * Fetches a URL with HTTP GET, either into memory or into a file, copying in 1024-byte chunks.
 * readAllBytes and writeStreamToFile close the stream they are given, so a stream passed to them
 * cannot be reused.
 */
package com.valsavel.chemistry.framework;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求封装类
 */
public class HttpUtils {
	/**
	 * 下载数据
	 */
	public static byte[] downloadBytes(String urlPath) throws Exception {
		java.net.URL url = new URL(urlPath);
		// 打开连接
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// 设置请求方式
		conn.setRequestMethod("GET");
		// 设置连接服务器的超时时间
		conn.setConnectTimeout(5000);
		// 获取网络数据
		try {
			// getInputStream sends the request and throws on an error status; the 5000 ms limit
			// covers only connecting, not reading.
			InputStream is = conn.getInputStream();
			return readAllBytes(is);
		} finally {
			// Disconnect runs after readAllBytes has drained and closed the stream, and also when
			// reading throws.
			conn.disconnect();
		}
	}

	
	/**
	 * 读取流中所有数据
	 */
	public static byte[] readAllBytes(InputStream in) throws Exception {
		// 读取流中所有的数据
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		bos.close();
		in.close();
		return bos.toByteArray();
	}

	/**
	 * 下载文件并保存
	 */
	public static void downloadToFile(String urlPath, String filePath) throws Exception {
		java.net.URL url = new URL(urlPath);
		// 打开连接
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// 设置请求方式
		conn.setRequestMethod("GET");
		// 设置连接服务器的超时时间
		conn.setConnectTimeout(5000);
		// 获取网络数据
		InputStream is = conn.getInputStream();
		// writeStreamToFile closes the response stream once the copy ends or fails.
		writeStreamToFile(is, filePath);
	}

	/**
	 * 将输入流写入文件中
	 */
	public static void writeStreamToFile(InputStream is, String filePath) throws Exception {
		// Opening the file truncates any existing content at that path.
		FileOutputStream fos = new FileOutputStream(filePath);
		try {
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
		} finally {
			fos.close();
			is.close();
		}
	}

}
