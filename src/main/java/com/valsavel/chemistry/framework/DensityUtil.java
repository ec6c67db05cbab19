/*
 * Converts between dp, sp and pixels from the current display metrics, using density for dp and
 * scaledDensity, which follows the font-size setting, for sp. Each result adds 0.5 before
 * truncation, rounding non-negative values to the nearest integer; the LogUtil calls do nothing.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;

public class DensityUtil {
	private static final String TAG = "DensityUtil";
	
	public static int dpToPx(Context context,float dpValue){
		float density = context.getResources().getDisplayMetrics().density;
		LogUtil.logInfo(TAG, "density="+density);
		// e.g. 3 dp at density 1.5: 4.5 + 0.5 = 5.0, giving 5 px.
		return (int)(dpValue * density + 0.5f);
	}
	
	public static int pxToDp(Context context,float pxValue){
		float density = context.getResources().getDisplayMetrics().density;
		LogUtil.logInfo(TAG, "density="+density);
		return (int)(pxValue / density + 0.5f);
	}
	
	public static int pxToSp(Context context,float pxValue){
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		LogUtil.logInfo(TAG, "scaledDensity="+scale);
	    return (int)(pxValue / scale + 0.5f);
	}
	
	public static int spToPx(Context context,float spValue){
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		LogUtil.logInfo(TAG, "scaledDensity="+scale);
	    return (int)(spValue * scale + 0.5f);
	}
}
