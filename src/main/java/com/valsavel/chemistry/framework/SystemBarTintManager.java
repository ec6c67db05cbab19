package com.valsavel.chemistry.framework;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 * 
 */
public class SystemBarTintManager {

	/**
	 * The default system bar tint color value.
	 */
	public static final int SHADOW_COLOR = 0x99000000;

	/**
	 * Whether the status bar is translucent.
	 */
	private boolean translucentStatus;

	/**
	 * Whether the navigation bar is translucent.
	 */
	private boolean translucentNavigation;

	/**
	 * The status bar tint.
	 */
	private View statusBarView;

	/**
	 * The navigation bar tint.
	 */
	private View navigationBarView;

	

	/**
	 * Sizes are captured once, at construction.
	 */
	private final SystemBarConfig config;
	/**
	 * These record the last request even when no tint view exists, so they need not reflect what
	 * is on screen.
	 */
	private boolean statusBarVisible;
	private boolean navigationBarVisible;
	

	/**
	 * Constructor. Adds tint views to the activity's decor view for the
	 * system bars that are translucent.
	 */
	@TargetApi(19)
	public SystemBarTintManager(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Translucency comes from the theme attributes or the window flags; either one enables
			// it.
			TypedArray a = activity.obtainStyledAttributes(new int[] {
					android.R.attr.windowTranslucentStatus,
					android.R.attr.windowTranslucentNavigation });
			try {
				translucentStatus = a.getBoolean(0, false);
				translucentNavigation = a.getBoolean(1, false);
			} finally {
				a.recycle();
			}

			WindowManager.LayoutParams winParams = win.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if ((winParams.flags & bits) != 0) {
				translucentStatus = true;
			}

			bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			if ((winParams.flags & bits) != 0) {
				translucentNavigation = true;
			}
		}

		// config is built before the navigation check below, so it keeps the requested navigation
		// translucency even when it is turned off here.
		config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);

		// With no navigation bar, no navigation tint view is made and every navigation setter
		// becomes a no-op.
		if (!config.hasNavigationBar()) {
			translucentNavigation = false;
		}

		// Tint views exist only for translucent bars. Every setter checks the same flag, because
		// the view field is null otherwise.
		if (translucentStatus) {
			addStatusBarView(activity, decorViewGroup);
		}

		if (translucentNavigation) {
			addNavigationBarView(activity, decorViewGroup);
		}

	}

	/**
	 * Show or hide the status bar tint view.
	 * 
	 * Has no visible effect unless the status bar is translucent.
	 * 
	 */
	public void setStatusBarVisible(boolean status) {
		statusBarVisible = status;
		if (translucentStatus) {
			statusBarView.setVisibility(status ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Show or hide the navigation bar tint view.
	 * 
	 * Has no visible effect unless the navigation bar is translucent.
	 * 
	 * @param visible
	 *            Whether the tint view is shown.
	 */
	public void setNavigationBarVisible(boolean visible) {
		navigationBarVisible = visible;
		if (translucentNavigation) {
			navigationBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Set the background color for both the status bar and the navigation bar.
	 */
	public void setBackgroundColor(int color) {
		setStatusBarColor(color);
		setNavigationBarColor(color);
	}

	/**
	 * Set the background resource for both the status bar and the navigation bar.
	 */
	public void setBackgroundResource(int res) {
		setStatusBarResource(res);
		setNavigationBarResource(res);
	}
	
	/**
	 * Set the background drawable for both the status bar and the navigation bar.
	 * @param drawable The drawable to set as the background, or null to clear it
	 */
	public void setBackgroundDrawable(Drawable drawable) {
		setStatusBarDrawable(drawable);
		setNavigationBarDrawable(drawable);
	}

	/**
	 * Set the alpha value for both the status bar and the navigation bar.
	 */
	public void setAlpha(float alpha) {
		setStatusBarAlpha(alpha);
		setNavigationBarAlpha(alpha);
	}

	/**
	 * Apply the specified tint color to the status bar.
	 * 
	 * @param color
	 *            The tint color to use.
	 */
	public void setStatusBarColor(int color) {
		if (translucentStatus) {
			statusBarView.setBackgroundColor(color);
		}
	}
	
	public void setStatusBarResource(int res) {
		if (translucentStatus) {
			statusBarView.setBackgroundResource(res);
		}
	}
	
	public void setStatusBarDrawable(Drawable drawable) {
		if (translucentStatus) {
			statusBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Apply the specified alpha to the status bar.
	 * 
	 * @param alpha
	 *            The alpha to use.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setStatusBarAlpha(float alpha) {
		// View.setAlpha needs API 11. Below that the call silently does nothing.
		if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			statusBarView.setAlpha(alpha);
		}
	}

	/**
	 * Apply the specified tint color to the navigation bar.
	 * 
	 * @param color
	 *            The tint color to use.
	 */
	public void setNavigationBarColor(int color) {
		if (translucentNavigation) {
			navigationBarView.setBackgroundColor(color);
		}
	}
	
	public void setNavigationBarResource(int res) {
		if (translucentNavigation) {
			navigationBarView.setBackgroundResource(res);
		}
	}
	
	public void setNavigationBarDrawable(Drawable drawable) {
		if (translucentNavigation) {
			navigationBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Apply the specified alpha to the navigation bar.
	 * 
	 * @param alpha
	 *            The alpha to use.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setNavigationBarAlpha(float alpha) {
		if (translucentNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			navigationBarView.setAlpha(alpha);
		}
	}

	/**
	 * Get the system bar configuration.
	 */
	public SystemBarConfig getConfig() {
		return config;
	}

	/**
	 * Is the status bar currently visible?
	 */
	public boolean isStatusBarVisible() {
		return statusBarVisible;
	}

	/**
	 * Is the navigation bar currently visible?
	 */
	public boolean isNavigationBarVisible() {
		return navigationBarVisible;
	}

	/**
	 * Add a new status bar view to container.
	 */
	private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
		statusBarView = new View(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		// When the navigation bar sits on the right, the right margin keeps the status tint from
		// drawing over it.
		if (translucentNavigation && !config.isNavigationAtBottom()) {
			params.rightMargin = config.getNavigationBarWidth();
		}
		statusBarView.setLayoutParams(params);
		statusBarView.setBackgroundColor(SHADOW_COLOR);
		// Tint views start GONE to match the false visibility fields. Callers must call the
		// set...Visible methods to show them.
		statusBarView.setVisibility(View.GONE);
		// The decor view is a FrameLayout, which is why FrameLayout.LayoutParams with gravity is
		// used.
		decorViewGroup.addView(statusBarView);
	}

	/**
	 * Add a new navigation bar view to container.
	 */
	private void addNavigationBarView(Context context, ViewGroup decorViewGroup) {
		navigationBarView = new View(context);
		FrameLayout.LayoutParams params = null;
		// A bottom bar spans the full width at navigation bar height; otherwise the bar is a
		// full-height strip at the right edge.
		if (config.isNavigationAtBottom()) {
			params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navigationBarView.setLayoutParams(params);
		navigationBarView.setBackgroundColor(SHADOW_COLOR);
		navigationBarView.setVisibility(View.GONE);
		decorViewGroup.addView(navigationBarView);
	}

	/**
	 * Class which describes system bar sizing and other characteristics for the
	 * current device configuration.
	 * 
	 */
	public static class SystemBarConfig {

		private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";
		private static final String NAV_BAR_HEIGHT_RES_NAME = "navigation_bar_height";
		private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = "navigation_bar_height_landscape";
		private static final String NAV_BAR_WIDTH_RES_NAME = "navigation_bar_width";

		private final boolean portrait;
		
		private final float smallestWidthDp;
		private final int statusBarHeight;
		private final int actionBarHeight;
		private final boolean hasNavigationBar;
		private final int navigationBarHeight;
		private final int navigationBarWidth;
		private final boolean translucentStatus;
		private final boolean translucentNavigation;

		/**
		 * Orientation and sizes are read once. After a configuration change, a new instance is
		 * needed for current values.
		 */
		private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
			Resources res = activity.getResources();
			
			portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			
			smallestWidthDp = getSmallestWidthDp(activity);
			statusBarHeight = getDimensionByName(res, STATUS_BAR_HEIGHT_RES_NAME);
			actionBarHeight = measureActionBarHeight(activity);
			navigationBarHeight = measureNavigationBarHeight(activity);
			navigationBarWidth = measureNavigationBarWidth(activity);
			// Height is 0 before API 14, with a permanent menu key, or when the platform dimen is
			// absent. Any of these means no navigation bar.
			hasNavigationBar = (navigationBarHeight > 0);
			translucentStatus = translucentStatusBar;
			translucentNavigation = traslucentNavBar;
		}
		
		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private int measureActionBarHeight(Context context) {
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				TypedValue tv = new TypedValue();
				context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
				// The resolved value holds the size, whether the theme gives a literal or a dimen.
				result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
			}
			return result;
		}

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private int measureNavigationBarHeight(Context context) {
			Resources res = context.getResources();
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (!ViewConfiguration.get(context).hasPermanentMenuKey()) {
					String key = portrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME;
					result = getDimensionByName(res, key);
				}
			}
			return result;
		}

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private int measureNavigationBarWidth(Context context) {
			Resources res = context.getResources();
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (!ViewConfiguration.get(context).hasPermanentMenuKey()) {
					result = getDimensionByName(res, NAV_BAR_WIDTH_RES_NAME);
				}
			}
			return result;
		}

		private int getDimensionByName(Resources res, String name) {
			int result = 0;
			// getIdentifier returns 0 for an unknown name, so missing platform dimens give 0
			// pixels.
			int resourceId = res.getIdentifier(name, "dimen", "android");
			if (resourceId > 0) {
				result = res.getDimensionPixelSize(resourceId);
			}
			return result;
		}

		@SuppressLint("NewApi")
		private float getSmallestWidthDp(Activity activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			} else {
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			}
			// This is the smaller side in dp. For example 1080x1920 px at density 3 is 360x640 dp,
			// giving 360.
			float widthDp = metrics.widthPixels / metrics.density;
			float heightDp = metrics.heightPixels / metrics.density;
			return Math.min(widthDp, heightDp);
		}

		/**
		 * Should a navigation bar appear at the bottom of the screen in the
		 * current device configuration? A navigation bar may appear on the
		 * right side of the screen in certain configurations.
		 * 
		 * @return True if navigation should appear at the bottom of the screen,
		 *         False otherwise.
		 */
		public boolean isNavigationAtBottom() {
			// True at 600dp or more, or in any portrait orientation. A 360dp device in landscape
			// gives false, which places the bar at the right.
			return smallestWidthDp >= 600f || portrait;
		}

		/**
		 * Get the height of the system status bar.
		 * 
		 * @return The height of the status bar (in pixels).
		 */
		public int getStatusBarHeight() {
			return statusBarHeight;
		}

		/**
		 * Get the height of the action bar.
		 * 
		 * @return The height of the action bar (in pixels).
		 */
		public int getActionBarHeight() {
			return actionBarHeight;
		}

		/**
		 * Does this device have a system navigation bar?
		 * 
		 * @return True if this device uses soft key navigation, False otherwise.
		 */
		public boolean hasNavigationBar() {
			return hasNavigationBar;
		}

		/**
		 * Get the height of the system navigation bar.
		 * 
		 * @return The height of the navigation bar (in pixels). If the device
		 *         does not have soft navigation keys, this will always return
		 *         0.
		 */
		public int getNavigationBarHeight() {
			return navigationBarHeight;
		}

		/**
		 * Get the width of the system navigation bar when it is placed
		 * vertically on the screen.
		 * 
		 * @return The width of the navigation bar (in pixels). If the device
		 *         does not have soft navigation keys, this will always return
		 *         0.
		 */
		public int getNavigationBarWidth() {
			return navigationBarWidth;
		}

		/**
		 * Get the layout inset for any system UI that appears at the top of the
		 * screen.
		 * 
		 * @param withActionBar
		 *            True to include the height of the action bar, False
		 *            otherwise.
		 * @return The layout inset (in pixels).
		 */
		public int getTopInset(boolean withActionBar) {
			// The status height counts only when the status bar is translucent.
			int status = translucentStatus ? statusBarHeight : 0;
			int action = withActionBar ? actionBarHeight : 0;
			return status + action;
		}

		/**
		 * Get the layout inset for any system UI that appears at the bottom of
		 * the screen.
		 * 
		 * @return The layout inset (in pixels).
		 */
		public int getBottomInset() {
			// Bottom and right insets exclude each other through isNavigationAtBottom(), so at most
			// one is non-zero.
			return (translucentNavigation && isNavigationAtBottom()) ? navigationBarHeight : 0;
		}

		/**
		 * Get the layout inset for any system UI that appears at the right of
		 * the screen.
		 * 
		 * @return The layout inset (in pixels).
		 */
		public int getRightInset() {
			return (translucentNavigation && !isNavigationAtBottom()) ? navigationBarWidth : 0;
		}

	}

}
