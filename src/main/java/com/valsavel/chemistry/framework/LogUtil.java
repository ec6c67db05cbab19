/*
 * Logging facade whose methods all have empty bodies, so each call, including those in DensityUtil
 * and DeviceUtil, does nothing.
 */
package com.valsavel.chemistry.framework;

/**
 * 日志工具，所有输出均已关闭，方法均为空操作。
 */
public class LogUtil {

	public static void logInfo(String msg){
	}
	public static void logInfo(String TAG,String msg){
	}
	public static void logDebug(String msg){
	}
	public static void logDebug(String TAG,String msg){
	}
	public static void logError(String msg){
	}
	public static void logError(String TAG,String msg){
	}
	public static void logInfo(String msg,Exception e){
	}
	
	
	public static void logInfo(String TAG,String msg,Exception e){
	}
}
