/*
 * Reads whole streams into byte arrays or UTF-8 text, copies a stream into a file, and closes
 * streams while discarding IOExceptions. Failures show up as return values rather than exceptions.
 * readBytes, readString and copyToFile leave the caller's streams open.
 */
package com.valsavel.chemistry.framework;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class IoUtils {
	/** Reads the stream bytes */
	public static byte[] readBytes(InputStream inputStream) {
		byte[] buffer = null;
		// A null stream or an IOException while reading gives null.
		if (inputStream != null) {
			ByteArrayOutputStream byteArrayOutputStream = null;
			try {
				byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] tmp = new byte[1024];
				int len;
				while ((len = inputStream.read(tmp)) != -1) {
					byteArrayOutputStream.write(tmp, 0, len);
				}
				byteArrayOutputStream.close();
				if (byteArrayOutputStream != null) {
					buffer = byteArrayOutputStream.toByteArray();
				}
			} catch (IOException e) {
			} finally {
				closeQuietly(byteArrayOutputStream);
			}
		}
		return buffer;
	}

	/**
	 * Reads the stream string
	 */
	public static String readString(InputStream inputStream) {
		byte[] bytes = readBytes(inputStream);
		// Null, empty and unreadable input all come back as the empty string.
		if (bytes != null && bytes.length > 0) {
			try {
				String str = "";
				str = new String(bytes, "UTF-8");
				return str;
			} catch (UnsupportedEncodingException e) {
			}
		}
		return "";
	}


	public static void closeQuietly(InputStream input) {
		if (input != null) {
			try {
				input.close();
			} catch (IOException ioe) {
			}
		}
	}

	public static void closeQuietly(OutputStream output) {
		if (output != null) {
			try {
				output.close();
			} catch (IOException ioe) {
			}
		}
	}

	/** Copy the inputstream to the FileOutputStream file */
	public static boolean copyToFile(InputStream in, FileOutputStream out) {
		boolean ret = false;
		if (in != null && out != null) {
			try {
				byte[] buffer = new byte[1024];
				int len;
				// Flushes after every chunk. It returns false for a null argument or a read or
				// write failure, and bytes already written stay in the file.
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					out.flush();
				}
				ret = true;
			} catch (IOException ioe) {
			}
		}
		return ret;
	}

}
