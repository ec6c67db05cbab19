/*
 * Constants used across the app: sentinel numbers, a timeout, a minimum password length, login
 * messages, file and directory names, service identifiers and a default scale. Directory fragments
 * are built from File.separator so callers can join them by plain string concatenation.
 */
package com.valsavel.chemistry.framework;

import java.io.File;

public class AppConstants {
	/**
	 * The only mutable field here; it stays null until some caller assigns it.
	 */
	public static String cachePath;// 缓存路径
	public static final int INVALID_VALUE = -1;
	public static final int VALUE_ZERO = 0;
	public static final int VALUE_ONE = 1;
	public static final int MAX_MONTHS = 12;

	public static final String DB_NAME_123BOX = "123box.db";
	public static final int TIMEOUT_SECONDS = 60;
	public static final int MIN_PASSWORD_LENGTH = 8;
	public static final String LOGIN_SUCCESS_MESSAGE = "登陆成功";
	public static final String LOGIN_FAILURE_MESSAGE = "登陆失败";
	public static final String AVATAR_FILE_NAME = "avatar.jpeg";
	public static final String JPEG_EXTENSION = ".jpeg";
	public static final String API_BASE_URL = "http://api.chemistry.example/v1";
	public static final String DATA_UPDATE_ACTION = "action.valsavel.update.data";
	/**
	 * 24 hours * 60 minutes * 60 seconds * 1000 = 86400000 milliseconds.
	 */
	public static final long ONE_DAY_MILLIS = 86400000L;

	/**
	 * Yields "/valsavel/Chemistry" on Android, with no trailing separator.
	 */
	public static final String APP_DIR = File.separator + "valsavel"
			+ File.separator + "Chemistry";

	public static final String SERVICE_PHONE = "000-00000000";
	// 搜索目录位置
	public static final String SEARCH_DIR = File.separator + "search"
			+ File.separator;

	/**
	 * These fragments start and end with File.separator, for example "/db/", so a file name can be
	 * appended directly.
	 */
	public static final String DB_DIR = File.separator + "db" + File.separator;
	public static final String IMAGE_DIR = File.separator + "image"
			+ File.separator;
	public static final String BIN_DIR = File.separator + "bin" + File.separator;

	public static final String ACTIVITY_DIR = File.separator + "activity"+File.separator;

	public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

	public static final String UPDATE_URL = "http://www.pgyer.com/YOUR_APP_ID";

	/**
	 * A boxed Float, so reading it into a float unboxes it.
	 */
	public static final Float DEFAULT_SCALE = 10f;

}
