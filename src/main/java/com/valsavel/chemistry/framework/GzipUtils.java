/*
 * Gzips and gunzips data held in byte arrays, streams or files. Every path funnels through
 * compressStream or decompressStream, which copy in BUFFER_SIZE chunks. The array helpers wrap
 * byte array streams around those two, and the file helpers write next to the source, adding or
 * stripping the .gz suffix and deleting the source by default. compressStream closes the output it
 * is given and decompressStream closes the input, so callers must not reuse those streams
 * afterwards.
 */
package com.valsavel.chemistry.framework;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip compression and decompression helpers for byte arrays, streams and files.
 */
public abstract class GzipUtils {
	public static final String GZIP_SUFFIX = ".gz";
	public static final int BUFFER_SIZE = 1024;

	/**
	 * With gzip false the same array is returned, not a copy.
	 */
	public static byte[] compress(byte[] source, boolean gzip) throws Exception {
		if (gzip) {
			ByteArrayInputStream bais = new ByteArrayInputStream(source);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			compressStream(bais, bos);

			// Read only after compressStream returns, because finish writes the gzip trailer into
			// bos.
			byte[] result = bos.toByteArray();

			bos.flush();
			bos.close();
			bais.close();

			return result;
		} else {
			return source;
		}
	}

	public static void compressFile(File file) throws Exception {
		compressFile(file, true);
	}

	public static void compressFile(File file, boolean deleteSource)
			throws Exception {
		FileInputStream fis = new FileInputStream(file);
		FileOutputStream fos = null;
		try {
			// The output is the source path with .gz appended, e.g. data.txt becomes data.txt.gz;
			// an existing file there is overwritten.
			fos = new FileOutputStream(
					file.getPath() + GZIP_SUFFIX);

			compressStream(fis, fos);
		} finally {
			fis.close();
			if (fos != null) {
				fos.flush();
				fos.close();
			}
		}

		// Reached only when compression and closing finished without an exception, so a failed run
		// keeps the source.
		if (deleteSource) {
			file.delete();
		}
	}

	public static void compressStream(InputStream is, OutputStream os)
			throws Exception {
		GZIPOutputStream gos = new GZIPOutputStream(os);

		byte[] buffer = new byte[BUFFER_SIZE];
		int offset = -1;
		while ((offset = is.read(buffer, 0, buffer.length)) != -1) {
			gos.write(buffer, 0, offset);
		}

		// finish writes the gzip trailer, and close also closes the caller's output stream.
		gos.finish();
		gos.flush();
		gos.close();
	}

	public static void compressFile(String fileName) throws Exception {
		compressFile(fileName, true);
	}

	public static void compressFile(String fileName, boolean deleteSource)
			throws Exception {
		compressFile(new File(fileName), deleteSource);
	}

	/**
	 * null gives null; an empty array is not valid gzip data and makes GZIPInputStream throw.
	 */
	public static byte[] decompress(byte[] source) throws Exception {
		if (source == null) {
			return null;
		}

		ByteArrayInputStream bais = new ByteArrayInputStream(source);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		decompressStream(bais, bos);

		byte[] result = bos.toByteArray();

		bos.flush();
		bos.close();
		bais.close();

		return result;
	}

	public static void decompressFile(File zipFile) throws Exception {
		decompressFile(zipFile, true);
	}

	public static void decompressFile(File zipFile, boolean deleteSource)
			throws Exception {
		FileInputStream fis = new FileInputStream(zipFile);
		FileOutputStream fos = null;
		try {
			// Only the suffix at the end of the name is dropped.
			fos = new FileOutputStream(zipFile.getPath().replaceFirst(
					Pattern.quote(GZIP_SUFFIX) + "$", ""));

			decompressStream(fis, fos);
		} finally {
			fis.close();
			if (fos != null) {
				fos.flush();
				fos.close();
			}
		}

		if (deleteSource) {
			zipFile.delete();
		}
	}

	public static void decompressStream(InputStream is, OutputStream os)
			throws Exception {
		GZIPInputStream gis = new GZIPInputStream(is);

		byte[] buffer = new byte[BUFFER_SIZE];
		int offset = -1;

		while ((offset = gis.read(buffer, 0, buffer.length)) != -1) {
			os.write(buffer, 0, offset);
		}

		// Closing the gzip stream closes the caller's input as well; the output is left open.
		gis.close();
	}

	public static void decompressFile(String fileName) throws Exception {
		decompressFile(fileName, true);
	}

	public static void decompressFile(String fileName, boolean deleteSource)
			throws Exception {
		decompressFile(new File(fileName), deleteSource);
	}
}
