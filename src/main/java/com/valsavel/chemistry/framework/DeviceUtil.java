/*
 * Reads device, system, network, screen and package information from Android system services and
 * Build fields, and shows or hides the soft keyboard. getDeviceInfo builds one DeviceVo and keeps
 * it in the static field device, so later calls return that same object without re-reading values.
 * getDeviceId persists its id through AppFileHelper, so once saved it is reused instead of being
 * looked up again. Several getters pass nullable values through StringUtils.nullToEmpty, and the
 * network helpers report integer codes whose meanings differ between methods.
 */
package com.valsavel.chemistry.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.valsavel.chemistry.entry.DeviceVo;

import java.util.List;
import java.util.UUID;

/**
 * 设备操作相关 Utils
 */
public class DeviceUtil {

    /**
     * Cache filled by getDeviceInfo; setting it back to null makes the next call rebuild it.
     */
    public static DeviceVo device = null;

    /**
     * 读取 device 信息，首次调用后缓存
     */
    public static DeviceVo getDeviceInfo(Context context) {
        // Only a call that finds device null reads the id, model and SDK version.
        if (device == null) {
            device = new DeviceVo();
            device.setImei(getDeviceId(context));
            device.setModel(getDeviceModel());
            device.setVersion(getSdkVersion());
        }
        return device;
    }

    // 网络状态
    public static int getNetworkType(Context activity) {
        // Result codes: -1 for airplane mode or no connected wifi or mobile network, 0 for wifi or
        // a non-wap mobile connection, 1 for a mobile connection whose extra info ends in "wap".
        int netType = -1;
        if (isAirplaneModeOn(activity)) {
            netType = -1;
        } else {
            ConnectivityManager cwjManager = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 判断是否正在使用WIFI网络
            // A device without wifi or without a mobile radio has no network info of that type.
            NetworkInfo wifi = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Wifi is checked first, so it wins when both wifi and mobile are connected.
            if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {

                netType = 0;// wifi
            } else if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) {

                // 判断是否正在使用GPRS网络
                String pro = cwjManager.getActiveNetworkInfo().getExtraInfo();
                // Keeps only the last three characters, e.g. "xxwap" becomes "wap" and gives 1; a
                // string shorter than three characters is compared whole.
                if (pro != null && pro.length() >= 3) {
                    pro = pro.substring(pro.length() - 3);
                }
                if ("wap".equalsIgnoreCase(pro)) {
                    // wap
                    netType = 1;
                } else {
                    // net
                    netType = 0;
                }
            }
        }
        return netType;
    }

    public static void closeBoard(Activity act) {
        LogUtil.logInfo("DATA", "closeBoard");
        // Only acts when some view has focus; HIDE_NOT_ALWAYS leaves a keyboard that was shown
        // with SHOW_FORCED.
        View v = act.getCurrentFocus();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) act
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(View v) {
        LogUtil.logInfo("DATA", "ShowKeyboard");
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT makes this a non-forced request, so a later HIDE_NOT_ALWAYS can close it.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    // 判断当前是否开启飞行模式
    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting reads as 0, meaning airplane mode is off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static String getDeviceModel() {
        return StringUtils.nullToEmpty(Build.MODEL);
    }

    public static String getOsVersion() {
        return StringUtils.nullToEmpty(Build.VERSION.RELEASE);
    }

    public static String getManufacturer() {
        return StringUtils.nullToEmpty(Build.MANUFACTURER);
    }

    public static String getDeviceId(Context context) {
        // Tries the saved id first, then the telephony device id, then a random lowercase UUID;
        // whichever is found is saved so later calls return the same value.
        String deviceId = AppFileHelper.getImei(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = StringUtils.nullToEmpty(((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE))
                    .getDeviceId());
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().toLowerCase();
            }
            AppFileHelper.saveImei(context, deviceId);
        }
        return deviceId;
    }

    public static String getSimSerial(Context context) {
        return StringUtils.nullToEmpty(((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE))
                .getSimSerialNumber());
    }

    public static String getSubscriberId(Context context) {
        return StringUtils.nullToEmpty(((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE))
                .getSubscriberId());
    }

    /**
     * 始终返回空字符串的占位符。
     */
    public static String getPlaceholder(Context cxt) {
        // Ignores its argument.
        return "";
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Activity mActivity) {
        int statusBarHeight = 0;
        Rect rect = new Rect();
        View view = mActivity.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // rect.top is the visible frame's top edge, which equals the status-bar height once the
        // window is laid out; while it is 0 a fixed pixel height is chosen by density: 24 for low,
        // 32 for medium, 48 for any other.
        if (rect.top > 0) {
            statusBarHeight = rect.top;
        } else {
            int density = getDpi(mActivity);
            if (density == DisplayMetrics.DENSITY_LOW) {
                statusBarHeight = 24;
            } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
                statusBarHeight = 32;
            } else {
                statusBarHeight = 48;
            }
        }
        return statusBarHeight;
    }

    public static Rect getScreenRect(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int width = display.getWidth();
        int height = display.getHeight();

        return new Rect(0, 0, width, height);
    }

    public static float getDensity(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public static int getDpi(Context context) {
        // e.g. density 1.5 gives 160 × 1.5 = 240.
        return (int) (DisplayMetrics.DENSITY_DEFAULT * DeviceUtil.getDensity(context));
    }

    public static String getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Width first, e.g. "1080*1920".
        return new StringBuilder().append(screenWidth).append("*")
                .append(screenHeight).toString();
    }

    public static String getSdkVersion() {
        // Build.VERSION.SDK is the API level as a string.
        return Build.VERSION.SDK;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1 is returned when the package lookup fails.
        return 1;
    }

    public static int getSdkInt() {
        int sdkInt = 0;
        try {
            // A string that cannot be parsed leaves the result at 0.
            sdkInt = Integer.valueOf(Build.VERSION.SDK);
        } catch (Exception e) {
        }
        return sdkInt;
    }


    public static String getPhoneNumber(Context context) {
        String number = StringUtils.nullToEmpty(((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE))
                .getLine1Number());
        return number;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // A missing LocationManager or provider list gives false; true only when the GPS provider
        // exists and reports enabled, and an exception from that check counts as disabled.
        List<String> accessibleProviders = lm == null ? null : lm
                .getAllProviders();
        if (accessibleProviders == null) {
            return false;
        }
        boolean isGPSFix = false;
        final String GPS_PROVIDER = LocationManager.GPS_PROVIDER;
        if (accessibleProviders.contains(GPS_PROVIDER)) {
            try {
                isGPSFix = lm
                        .isProviderEnabled(GPS_PROVIDER);
            } catch (Exception e) {
                isGPSFix = false;
            }
        } else {
            isGPSFix = false;
        }
        return isGPSFix;
    }

    public static int getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            // Unlike getNetworkType: 1 for wifi, 0 for any other active type, -1 when no network
            // is active.
            int type = mNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }

    /**
     * 若上传服务尚未运行则启动它
     */
    public static void startUploadServiceIfNeeded(Context context) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks through up to 500 running services for one in this app's package with the upload
        // service's class name; if none matches, that service is started by explicit component.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(500);
        boolean isStartService = false;
        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {
                ActivityManager.RunningServiceInfo serviceInfo = runningService.get(i);
                if (serviceInfo.service.getPackageName().startsWith(context.getPackageName())) {
                    if (serviceInfo.service.getClassName().equals("com.hx.storage.upload.UploadService")) {
                        isStartService = true;
                        break;
                    }
                }
            }
        }
        if (!isStartService) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), "com.hx.storage.upload.UploadService"));
            context.startService((intent));
        }
    }
}
