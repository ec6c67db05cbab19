/*
 * Snapshot of the screen size and density for one activity, read once in the constructor from the
 * default display's DisplayMetrics; the setters overwrite fields without reading the display
 * again.
 */
package com.valsavel.chemistry.application;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayInfo {

	private int width;
	private int height;
	private float density;
	private int densityDpi;
	private Activity activity;


	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public int getDensityDpi() {
		return densityDpi;
	}

	public void setDensityDpi(int densityDpi) {
		this.densityDpi = densityDpi;
	}

	public DisplayInfo(Activity activity){
		this.activity=activity;
		readMetrics();
	}
	
	/**
	 * Width and height are in pixels; density is the scale factor and densityDpi the dots per inch
	 * reported for the default display.
	 */
	private void readMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		width = dm.widthPixels;
		height = dm.heightPixels;
		density = dm.density;
		densityDpi = dm.densityDpi;
	}
}
