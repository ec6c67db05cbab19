/*
 * Application subclass that, on start, records itself as the shared instance, loads an asset into
 * AppConstants.cachePath, sets up the region database, registers share-platform keys and caches
 * the default Display. The static getters build their helpers lazily from that stored instance,
 * and the screen methods read the cached Display, so both rely on onCreate having run first.
 */
package com.valsavel.chemistry.application;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.valsavel.chemistry.databases.BoxDatabaseHelper;
import com.valsavel.chemistry.framework.AppConstants;
import com.valsavel.chemistry.framework.AppFileHelper;
import com.valsavel.chemistry.framework.AppHelper;
import com.valsavel.chemistry.framework.RegionDbHelper;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {
	private static BaseApplication instance = null; // 当前应用全局实例
	public static BoxDatabaseHelper dataHelper = null;
	public static AppHelper appHelper = null;
	// 系统起始时间
	public static Long startTimeMillis = System.currentTimeMillis();
	private Display display;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// A failed asset read only prints the stack trace; cachePath keeps its earlier value and
		// start-up goes on.
		try {
			AppConstants.cachePath = AppFileHelper
					.streamToString(this.getResources().getAssets()
							.open("data.bin"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		RegionDbHelper.initDatabase(this);
		// 1.获取手机分辩率 ==比例;2.分享内容+分享形式
		initConfig();
	}

	/**
	 * 获取当前应用的实例
	 * 
	 * @return
	 */
	public static BaseApplication getInstance() {
		return instance;
	}

	/**
	 * 获取数据模型实例
	 * 
	 * @return dataHelper
	 */
	public static BoxDatabaseHelper getDataHelper() {
		// Not synchronized, but getInstance hands every caller the same helper.
		if (dataHelper == null)
			dataHelper = BoxDatabaseHelper.getInstance(instance);
		return dataHelper;
	}

	/**
	 * 获取Helper
	 * 
	 * @return appHelper
	 */
	public static AppHelper getAppHelper() {
		if (appHelper == null)
			appHelper = new AppHelper(instance);
		return appHelper;
	}

	private void initConfig() {
		// 设置新浪SSO handler
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY",
				"YOUR_SINA_APP_SECRET");
		// The null check limits the WindowManager lookup to the first call.
		if (display == null) {
			WindowManager mWm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			display = mWm.getDefaultDisplay();
		}
	}

	public String getCacheDirectory() {
		File dir;
		// Uses the external cache when storage is mounted, else the internal one, and creates the
		// directory if it is absent.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			dir = this.getExternalCacheDir();
		} else {
			dir = this.getCacheDir();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	public int getScreenWidth() {
		return this.display.getWidth();
	}

	public int getScreenHeight() {
		return this.display.getHeight();
	}

	public int getHalfScreenWidth() {
		// Integer division drops the remainder: a width of 1081 gives 540 here and 270 for a
		// quarter.
		return this.display.getWidth() / 2;
	}

	public int getQuarterScreenWidth() {
		return this.display.getWidth() / 4;
	}
}
