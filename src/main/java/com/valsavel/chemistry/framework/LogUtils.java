/*
 * Prefixes each message with the caller's tag and writes it to logcat under the single tag
 * LogUtils. Verbose, debug and info output depend on ENABLED, while both error methods always log.
 */
package com.valsavel.chemistry.framework;

import android.util.Log;

/**
 * 二次封装日志工具类
 */
public class LogUtils {

	/**
     * Log日志是否可用
     */
    private final static boolean ENABLED = true;

    private static final String TAG = "LogUtils";

    public static void verbose(String classTag, String msg) {
        if (ENABLED) {
        	Log.v(TAG, classTag + "-->" + msg);
        }
    }

    /**
     * Writes exactly what verbose writes.
     */
    public static void verboseLog(String classTag, String msg) {
        if (ENABLED) {
        	Log.v(TAG, classTag + "-->" + msg);
        }
    }
    
    public static void debug(String classTag, String msg) {
        if (ENABLED) {
        	Log.d(TAG, classTag + "-->" + msg);
        }
    }

    public static void info(String classTag, String msg) {
        if (ENABLED) {
        	Log.i(TAG, classTag + "-->" + msg);
        }
    }

    public static void error(String classTag, String msg) {
        Log.e(TAG, classTag + "-->" + msg);
    }

    public static void error(String classTag, String msg, Throwable e) {
        Log.e(TAG, classTag + "-->" + msg);
    }
	
}
