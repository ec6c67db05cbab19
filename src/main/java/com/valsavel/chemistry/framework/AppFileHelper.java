/*
 * Builds the app's storage paths and reads and writes its files: user info as JSON passed through
 * GzipUtils, images as JPEG or PNG, bitmaps from drawables or assets, and a cached device
 * identifier. Most paths hang off getBasePath, which picks external storage when it is mounted and
 * the internal files directory otherwise. The user-info file always lives in internal storage.
 * saveUserInfo and loadUserInfo sit on top of writeFile and readFile, and both also remove a copy
 * left at the base-path location. Most failures are printed and returned as null or false rather
 * than thrown.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.valsavel.chemistry.entry.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件存储相关的帮助类
 */
public class AppFileHelper {

	/**
	 * 获取应用程序的存储路径(基路径)
	 * 
	 * @return
	 */
	public static String getBasePath(Context ctx) {
		String externalStorageDir = getExternalStorageDir();
		// The result depends on mount state at call time, so a path built while storage is mounted
		// points elsewhere once it is unmounted.
		return (externalStorageDir != null ? externalStorageDir + AppConstants.APP_DIR : (ctx.getFilesDir().getAbsolutePath() + AppConstants.APP_DIR));
	}

	/**
	 * Returns null when external storage is not mounted. Otherwise it makes sure the image
	 * directory exists and names the file by the current millisecond, so two calls in the same
	 * millisecond give the same path.
	 */
	public static String createPngFilePath() {
		String s = getExternalStorageDir();
		if (s != null) {
			String s1 = s + AppConstants.IMAGE_DIR;
			// 如果路径不存在，创建路径
			File file = new File(s1);
			if (!file.exists()) {
				file.mkdirs();
			}
			return s1 + System.currentTimeMillis() + ".png";
		}
		return null;
	}

	/**
	 * 获取数据序列化文件地址
	 * 
	 * @param c
	 * @return
	 */
	public static String getDatFilePath(Context c) {
		// Unlike the getBasePath-derived paths, this one is always under the internal files
		// directory, whatever the mount state.
		return c.getFilesDir().getAbsolutePath() + AppConstants.APP_DIR + AppConstants.BIN_DIR + "dat.bin";
	}

	/**
	 * 获取旧版本数据序列化文件(外部存储)
	 * 
	 * @param c
	 * @return
	 */
	private static File getLegacyDatFile(Context c) {
		File legacy = new File(getBasePath(c) + AppConstants.BIN_DIR + "dat.bin");
		// When storage is unmounted, getBasePath falls back to the internal files directory, so
		// the legacy path equals the current one. Null is returned in that case so callers never
		// delete the live file as if it were a legacy copy.
		return legacy.getAbsolutePath().equals(new File(getDatFilePath(c)).getAbsolutePath()) ? null : legacy;
	}

	/**
	 * 获取活动缓存文件地址
	 * 
	 * @param appContext
	 * @return
	 */
	public static String getActivityDataPath(Context appContext) {
		return getBasePath(appContext) + AppConstants.ACTIVITY_DIR + "activity.data";
	}

	/**
	 * 获取文件目录路径名
	 * 
	 * @param appContext
	 * @return
	 */
	public static String getDataDirPath(Context appContext) {
		return getBasePath(appContext) + AppConstants.ACTIVITY_DIR;
	}

	/**
	 * 创建图片文件
	 * 
	 * @param c
	 * @return
	 */
	public static String createAvatarFile(Context c) {
		// An existing avatar is deleted and recreated empty, while a missing one gets its parent
		// directories first. The path is returned even if createNewFile threw.
		File f = new File(getBasePath(c) + AppConstants.BIN_DIR + "avatar.jpeg");
		if (f.exists() == false) {
			f.getParentFile().mkdirs();
		} else {
			f.delete();
		}
		try {
			f.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return f.getAbsolutePath();
	}

	/**
	 * 保存jpeg图片
	 * 
	 * @param bitmap
	 * @param saveFile
	 * @return
	 */
	public static boolean saveJpeg(Bitmap bitmap, String saveFile) {
		FileOutputStream fos = null;
		File file = new File(saveFile);
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			// True is returned once the stream is flushed without an exception; the boolean from
			// compress does not affect the result.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * PNG格式bitmap压缩成字节数组
	 * 
	 * @param b
	 * @return
	 */
	public static byte[] toPngBytes(Bitmap b) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect on the encoded bytes.
		b.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 获取搜索序列化文件地址
	 * 
	 * @param c
	 * @return
	 */
	public static String getSearchDataPath(Context c) {
		return getBasePath(c) + AppConstants.SEARCH_DIR + "search.data";
	}

	/**
	 * 获取文件目录路径名
	 * 
	 * @param appContext
	 * @return
	 */
	public static String getCacheDirPath(Context appContext) {
		return getBasePath(appContext) + AppConstants.DB_DIR;
	}

	/**
	 * 获取外部存储路径
	 * 
	 * @return
	 */
	public static String getExternalStorageDir() {
		// Any state other than MEDIA_MOUNTED, including a read-only mount, gives null, and every
		// caller then falls back or returns null.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			return null;
		}
	}

	/**
	 * 清空文件内容
	 * 
	 * @param f
	 */
	public static void clearFile(String f) {
		// Rewrites the file from an empty string with isCompress false; like any writeFile call it
		// creates missing parent directories.
		writeFile("", f, false);
	}

	/**
	 * 保存用户信息
	 * 
	 * @param user
	 */
	public static void saveUserInfo(Context c, UserInfo user) {
		// The legacy copy is deleted only after the new write succeeded, so a failed save leaves
		// the old data still readable by loadUserInfo.
		boolean written = writeFile(JsonUtils.toJson(user), getDatFilePath(c), true);
		File legacy = getLegacyDatFile(c);
		if (written && legacy != null && legacy.exists()) {
			legacy.delete();
		}
	}

	/**
	 * 加载用户信息
	 * 
	 * @return
	 */
	public static UserInfo loadUserInfo(Context c) {
		// The internal file is read first, and the legacy copy is consulted only when that is
		// missing or blank. Null is returned when neither holds non-blank content.
		String json = readFile(getDatFilePath(c), true);
		if (StringUtils.isBlank(json)) {
			File legacy = getLegacyDatFile(c);
			if (legacy == null || !legacy.exists()) {
				return null;
			}
			json = readFile(legacy.getAbsolutePath(), true);
			if (StringUtils.isBlank(json)) {
				return null;
			}
			// Migrates a legacy copy into private storage and deletes it once written, so later
			// loads read only the new location.
			if (writeFile(json, getDatFilePath(c), true)) {
				legacy.delete();
			}
		}
		return JsonUtils.fromJson(json, UserInfo.class);
	}

	/**
	 * 文件是否存在
	 * 
	 * @param path
	 * @param filename
	 * @return
	 */
	public static boolean fileExists(String path, String filename) {
		File f = new File(path, filename);
		return f.exists();
	}

	/**
	 * 写入文件内容
	 * 
	 * @param dat
	 * @param filepath
	 * @param isCompress
	 * @return whether the file was written
	 */
	public static boolean writeFile(String dat, String filepath, boolean isCompress) {
		File f = new File(filepath);
		// When the parent directory exists, any old file is deleted before the write; otherwise
		// the directories are created. A null dat throws inside the try and yields false.
		if (f.getParentFile().exists() == false) {
			f.getParentFile().mkdirs();
		} else {
			f.delete();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			// On a failure the old file may already be gone; the caller is told by the result.
			fos.write(GzipUtils.compress(dat.getBytes("UTF-8"), isCompress));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 读取文件内容
	 * 
	 * @param filepath
	 * @param isDecompress
	 * @return
	 */
	public static String readFile(String filepath, boolean isDecompress) {
		File f = new File(filepath);
		if (f.exists() == false) {
			return null;
		}
		// The read buffer doubles as the result; if reading or decompression throws, the result is
		// null.
		byte[] bytes = new byte[1024];
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		try {
			fis = new FileInputStream(f);
			baos = new ByteArrayOutputStream();
			int read = -1;
			while ((read = fis.read(bytes)) != -1) {
				baos.write(bytes, 0, read);
			}
			if (isDecompress) {
				bytes = GzipUtils.decompress(baos.toByteArray());
			} else {
				bytes = baos.toByteArray();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Decodes with the platform default charset, while writeFile encodes UTF-8; these agree on
		// Android, where the default is UTF-8.
		return new String(bytes);
	}

	/**
	 * 文件流转换成String
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String assetToString(Context context, String fileName) {
		// Reads the whole asset into memory and logs its full content before returning it. Null is
		// returned when the asset cannot be opened or read.
		InputStream is = null;
		ByteArrayOutputStream byteArrayOut = null;
		try {
			is = context.getAssets().open(fileName);
			byteArrayOut = new ByteArrayOutputStream();
			int read = -1;
			byte[] buf = new byte[1024];
			while ((read = is.read(buf)) != -1) {
				byteArrayOut.write(buf, 0, read);
			}
			is.close();
			String result = new String(byteArrayOut.toByteArray());
			LogUtil.logInfo("DATA", "--assetsToString--result:" + result);
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (byteArrayOut != null) {
				try {
					byteArrayOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 文件流转换成String
	 * 
	 * @param is
	 * @return
	 */
	public static String streamToString(InputStream is) {
		// Null input gives null. The caller's stream is closed here in every other case, whether
		// reading succeeds or not.
		if (is == null) {
			return null;
		}
		ByteArrayOutputStream byteArrayOut = null;
		byte[] buf = new byte[1024];
		try {
			byteArrayOut = new ByteArrayOutputStream();
			int read = -1;
			while ((read = is.read(buf)) != -1) {
				byteArrayOut.write(buf, 0, read);
			}
			// Input is always treated as compressed; on failure the result is null.
			buf = GzipUtils.decompress(byteArrayOut.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (byteArrayOut != null) {
				try {
					byteArrayOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return new String(buf);
	}

	/**
	 * 加载位图
	 * 
	 * @param ctx
	 * @param tag
	 * @return
	 */
	public static Bitmap loadBitmap(Context ctx, String tag) {
		// getIdentifier returns 0 for an unknown name. For example, tag "benzene" with no such
		// drawable falls back to the asset "res/benzene.png".
		int id = ctx.getResources().getIdentifier(tag, "drawable", ctx.getPackageName());
		if (id <= 0) {
			return loadBitmapFromAssets(ctx, "res/" + tag + ".png");
		}
		return BitmapFactory.decodeResource(ctx.getResources(), id);
	}

	/**
	 * 加载位图
	 * 
	 * @param context
	 * @param imgName
	 * @return
	 */
	public static Bitmap loadBitmapFromAssets(Context context, String imgName) {
		AssetManager manager = context.getResources().getAssets();
		Bitmap image = null;
		InputStream is = null;
		try {
			is = manager.open(imgName);
			if (is != null) {
				image = BitmapFactory.decodeStream(is);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A missing or undecodable asset yields a platform notification icon instead of null.
		return (image == null ? BitmapFactory.decodeResource(context.getResources(), android.R.drawable.stat_notify_chat) : image);
	}

	/**
	 * Prefers the value in default shared preferences. When that is empty and external storage is
	 * mounted, it reads imei.txt under the base path and caches any non-empty result back into
	 * preferences. An empty string is returned when nothing is found.
	 */
	public static String getImei(Context context) {
		String imei = "";
		imei = PreferenceManager.getDefaultSharedPreferences(context).getString("imei", "");
		if ("".equals(imei) && Environment.getExternalStorageState().equals("mounted")) {
			try {
				File imeiFile = new File(getBasePath(context) + File.separator + "imei" + ".txt");
				if (!imeiFile.exists())
					return imei;
				byte[] data = new byte[100];
				FileInputStream is = new FileInputStream(imeiFile);
				// A single read of at most 100 bytes, so anything past the first 100 bytes of the
				// file is not read.
				int lenth = is.read(data, 0, 100);
				is.close();
				if (lenth <= 0 || lenth > 100)
					return imei;
				String userImei = new String(data, 0, lenth, "utf-8");
				if (userImei.equals("")) {
					return imei;
				}
				imei = userImei;
				PreferenceManager.getDefaultSharedPreferences(context).edit().putString("imei", imei).commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return imei;
	}

	/**
	 * 保存用户IMEI号
	 * */
	public static void saveImei(Context context, String imei) {
		// Empty values, and values equal to the cached preference, return early, so the file is
		// rewritten only when the identifier changes.
		if (TextUtils.isEmpty(imei)) {
			return;
		}
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		final String cacheImei = sp.getString("imei", "");
		if (!TextUtils.isEmpty(cacheImei) && cacheImei.equals(imei)) {
			return;
		}
		// The preference is committed before the file is touched. If the base directory cannot be
		// created, the method returns with only the preference saved.
		sp.edit().putString("imei", imei).commit();
		FileOutputStream fo = null;
		boolean ifSaved = false;
		try {
			File dir = new File(getBasePath(context) + File.separator);
			if (!dir.exists()) {
				ifSaved = dir.mkdirs();
			} else {
				ifSaved = true;
			}
			if (!ifSaved) {
				return;
			}
			File file = new File(getBasePath(context) + File.separator + "imei" + ".txt");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fo = new FileOutputStream(file);
			byte[] contents = imei.getBytes("utf-8");
			fo.write(contents);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fo != null) {
				try {
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns the raw bytes with no decompression, or null if the file cannot be opened or read.
	 */
	public static byte[] readFileBytes(String pathFile) {
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		try {
			fis = new FileInputStream(pathFile);
			baos = new ByteArrayOutputStream();
			int read = -1;
			byte[] buf = new byte[1024];
			while ((read = fis.read(buf)) != -1) {
				baos.write(buf, 0, read);
			}
			return baos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e3) {
					e3.printStackTrace();
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
		return null;
	}
}
