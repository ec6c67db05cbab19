/*
 * Abstract base screen that subclasses build on. onCreate drops the title bar, tints the system
 * bars on API 19 and up, inflates the subclass layout from getLayoutId and sets up an image
 * fetcher with a cache; onPause, onResume and onDestroy then pause, flush, resume and close that
 * fetcher. It also holds one reusable loading dialog, helpers that start other screens or pick,
 * shoot and crop images, and a fragment host whose last opened fragment takes over the back key.
 * Server error codes become toasts or navigation and are then passed to ErrorReporter.
 */
package com.valsavel.chemistry.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.AnimationUtil;
import com.valsavel.chemistry.framework.BackgroundTaskManager;
import com.valsavel.chemistry.framework.BaseFragment;
import com.valsavel.chemistry.framework.DeviceUtil;
import com.valsavel.chemistry.framework.ErrorReporter;
import com.valsavel.chemistry.framework.ImageCache;
import com.valsavel.chemistry.framework.ImageFetcher;
import com.valsavel.chemistry.framework.ImageOptions;
import com.valsavel.chemistry.framework.LogUtil;
import com.valsavel.chemistry.framework.SystemBarTintManager;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("NewApi")
public abstract class BaseActivity extends FragmentActivity {

	private static final String TAG = "BaseActivity";

	/**
	 * Created lazily by getTaskManager; subclasses reading the field directly may see null until
	 * that getter has run.
	 */
	protected BackgroundTaskManager taskManager = null;
	/**
	 * Frame animation behind the dialog's progress image; assigned in startProgressBar and started
	 * by the pre-draw listener.
	 */
	AnimationDrawable mLoadingAinm;
	/**
	 * Non-null only between startProgressBar and stopProgressBar, so repeated start calls reuse
	 * one dialog.
	 */
	private Dialog mDlgProgress;
	/**
	 * Set to true in onDestroy, so subclasses can check it before touching views from late
	 * callbacks.
	 */
	protected boolean isDestroy;
	/**
	 * Private and never set to true here, so startAnimate applies no transition.
	 */
	private boolean isSartAnimation = false;
	private static final String IMAGE_CACHE_DIR = "images";
	protected ImageFetcher mImageFetcher;
	/**
	 * Not assigned in this class; getImageOptions returns it as is, so it stays null unless a
	 * subclass sets it.
	 */
	protected ImageOptions options;
	
	public AudioManager mAudio;

	/**
	 * Fragment last placed by fragmentLeftIn or fragmentRightIn. While it is non-null, back
	 * presses go to it instead of the activity, and nothing here clears it.
	 */
	private BaseFragment mCurOpenFragment;

	/**
	 * Used as a stack: setExitOpenFragment appends and getExitOpenFragment removes from the end,
	 * so the last fragment added comes out first.
	 */
	private List<BaseFragment> mExitListFragment = new LinkedList<BaseFragment>();

	/**
	 * Layout set as the content view in onCreate; the header helpers expect it to contain
	 * common_head_view.
	 */
	protected abstract int getLayoutId();

	// Starts the loading animation once the progress image is about to be drawn
	private ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
		@Override
		public boolean onPreDraw() {
			if (mLoadingAinm != null)
				mLoadingAinm.start();
			return true;
		}
	};

	/**
	 * The dialog is built only on the first call. Later calls while it exists just show it again,
	 * so the text from the first call stays. The title argument is not used. Null or empty text
	 * hides the message view. The dialog can't be cancelled, so callers must call stopProgressBar.
	 */
	public void startProgressBar(String title, String text) {
		if (mDlgProgress == null) {
			LayoutInflater factory = LayoutInflater.from(this);
			View progress = factory.inflate(
					R.layout.common_loading_dialog_layout, null);
			TextView content = (TextView) progress
					.findViewById(R.id.emptyText);
			if (text == null || "".equals(text)) {
				content.setVisibility(View.GONE);
			} else {
				content.setVisibility(View.VISIBLE);
				content.setText(text);
			}
			ImageView progress_progressBar = (ImageView) progress
					.findViewById(R.id.emptyProgress);
			mLoadingAinm = (AnimationDrawable) progress_progressBar
					.getBackground();
			mDlgProgress = new Dialog(this, R.style.dialog_loading);

			mDlgProgress.setCancelable(false);
			// The listener is never removed, so start is called again on every pre-draw of this
			// image.
			progress_progressBar.getViewTreeObserver().addOnPreDrawListener(listener);
			mDlgProgress.setContentView(progress, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		mDlgProgress.show();
	}


	/**
	 * Dropping the dialog makes the next startProgressBar build a fresh one with new text. If
	 * dismiss throws, the exception is swallowed and the field keeps the old dialog.
	 */
	public void stopProgressBar() {
		try {
			if (mDlgProgress != null) {
				mDlgProgress.dismiss();
				mDlgProgress = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isDestroy = false;
		// Must run before setContentView; the platform rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.initSystemBar(true,
				getResources().getColor(R.color.app_bg));
		setContentView(getLayoutId());
		// The memory cache gets a quarter share. The cache is registered through the support
		// fragment manager, and the fetcher is sized for 480 by 800 images.
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
				this, IMAGE_CACHE_DIR);
		cacheParams.setMemCacheSizePercent(0.25f);
		mImageFetcher = new ImageFetcher(this, 480, 800);
		mImageFetcher.addImageCache(this.getSupportFragmentManager(),
				cacheParams);
	}

	public ImageFetcher getImageFetcher() {
		return mImageFetcher;
	}

	public ImageOptions getImageOptions() {
		return options;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (null != mImageFetcher) {
			// Undoes the pause set in onPause so queued image loads continue.
			mImageFetcher.setPauseWork(false);
		}
	}

	public synchronized BackgroundTaskManager getTaskManager() {

		if (taskManager == null) {
			taskManager = new BackgroundTaskManager(this);
		}
		return taskManager;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (null != mImageFetcher) {
			// Pauses image work while the screen is in the background and flushes the cache;
			// onDestroy later closes it.
			mImageFetcher.setPauseWork(true);
			mImageFetcher.flushCache();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
		if (null != mImageFetcher) {
			mImageFetcher.closeCache();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Keeps a shown dialog from outliving the visible screen; the next startProgressBar
		// rebuilds it.
		stopProgressBar();
	}


	/**
	 * Starts the target screen, applies the optional transition and finishes this screen when
	 * isfinish is true. The Boolean is unboxed, so passing null throws NullPointerException.
	 */
	protected void jumpToActivity(Context context, Class<? extends Activity> targetClass,
			Boolean isfinish) {
		Intent intent = new Intent(context, targetClass);
		startActivity(intent);
		startAnimate(context);
		if (isfinish) {
			BaseActivity.this.finish();
		}
	}

	protected void jumpToActivity(Context context, Class<? extends Activity> targetClass,
			Bundle bundle, Boolean isfinish) {
		Intent intent = new Intent(context, targetClass);
		intent.putExtras(bundle);
		startActivity(intent);
		startAnimate(context);
		if (isfinish) {
			BaseActivity.this.finish();
		}
	}

	protected void jumpToActivity(Class<? extends Activity> targetClass, int typeId,
			Boolean isfinish) {
		Intent intent = new Intent(this, targetClass);
		// The target screen reads this int under the key "typeId".
		intent.putExtra("typeId", typeId);
		startActivity(intent);
		startAnimate(this);
		if (isfinish) {
			BaseActivity.this.finish();
		}
	}

	/**
	 * Unlike the other overloads, this one never calls startAnimate.
	 */
	protected void jumpToActivity(Class<? extends Activity> targetClass, Boolean isfinish) {
		Intent intent = new Intent(this, targetClass);
		startActivity(intent);
		if (isfinish) {
			BaseActivity.this.finish();
		}
	}

	private void startAnimate(Context context) {
		if (isSartAnimation) {
			AnimationUtil.applyTransition(context, AnimationUtil.TRANSITION_ZOOM);
		}
	}

	public String getIdToString(int id) {
		return getResources().getString(id);
	}

	/**
	 * When on is true the status bar becomes translucent and color is applied to it; both bars are
	 * made visible for tinting.
	 */
	protected void initSystemBar(boolean on, int color) {
		// API 19 is the first level with FLAG_TRANSLUCENT_STATUS; below that the bar keeps its
		// default and tintManager stays null, which makes setStatusBarAlpha do nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			setTranslucentStatus(on);

			tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarVisible(true);
			tintManager.setNavigationBarVisible(true);
			tintManager.setStatusBarColor(color);
		}

	}

	private SystemBarTintManager tintManager;

	/**
	 * Applies the same alpha to the status and navigation bars; it does nothing below API 19.
	 */
	public void setStatusBarAlpha(float alpha) {
		if (tintManager != null) {
			tintManager.setStatusBarAlpha(alpha);
			tintManager.setNavigationBarAlpha(alpha);
		}
	}

	/**
	 * Precondition for the header helpers: the layout must contain common_head_view, or the
	 * chained findViewById throws before the null check runs.
	 */
	public void setHeadTitle(int textId) {
		TextView textView = (TextView) findViewById(R.id.common_head_view)
				.findViewById(R.id.common_head_title_tv);
		if (textView != null) {
			textView.setText(getIdToString(textId));
		}
	}

	public void setHeadTitle(String text) {
		TextView textView = (TextView) findViewById(R.id.common_head_view)
				.findViewById(R.id.common_head_title_tv);
		if (textView != null) {
			textView.setText(text);
		}
	}

	public void setLeftView(View.OnClickListener listener) {
		View textView = findViewById(R.id.common_head_view)
				.findViewById(R.id.common_head_left);
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setOnClickListener(listener);
		}
	}

	public void setRightView(int textId, View.OnClickListener listener) {
		TextView textView = (TextView) findViewById(R.id.common_head_view)
				.findViewById(R.id.common_head_right);
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(textId);
			textView.setOnClickListener(listener);
		}
	}


	/**
	 * Flips the title bar on each call: VISIBLE becomes GONE, and INVISIBLE or GONE becomes
	 * VISIBLE.
	 */
	public void fixHeadView() {

		View titleView = findViewById(R.id.title_bar);

		if (titleView != null) {

			if (titleView.getVisibility() == View.VISIBLE) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
			}
		}
	}


	/**
	 * Sets or clears only the translucent-status bit, so other window flags keep their values.
	 */
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Subclasses that use fragmentLeftIn or fragmentRightIn must override this with a real
	 * container id; View.NO_ID matches no view.
	 */
	public int getFragmentContentView() {
		return View.NO_ID;
	}

	/**
	 * Hides the soft keyboard, then replaces the container's content. With isAnim, push-left-in
	 * and push-right-out are used for both enter and pop. A null fragment commits an empty
	 * transaction and leaves mCurOpenFragment unchanged. Nothing is added to the back stack.
	 */
	public void fragmentLeftIn(BaseFragment fragment, boolean isAnim) {
		DeviceUtil.closeBoard(this);
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		if (isAnim) {
			transaction.setCustomAnimations(R.anim.push_left_in,
					R.anim.push_right_out, R.anim.push_left_in,
					R.anim.push_right_out);
		}
		if (fragment != null) {
			mCurOpenFragment = fragment;
			transaction.replace(getFragmentContentView(), fragment);
		}
		// A result may arrive after the screen went to the background and saved its state.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Same as fragmentLeftIn with the slide direction reversed.
	 */
	public void fragmentRightIn(BaseFragment fragment, boolean isAnim) {
		DeviceUtil.closeBoard(this);
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		if (isAnim) {
			transaction.setCustomAnimations(R.anim.push_right_in,
					R.anim.push_left_out, R.anim.push_right_in,
					R.anim.push_left_out);
		}
		if (fragment != null) {
			mCurOpenFragment = fragment;
			transaction.replace(getFragmentContentView(), fragment);
		}
		// A result may arrive after the screen went to the background and saved its state.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Picks from the external image media store; the choice returns to onActivityResult with
	 * requestCode.
	 */
	public void startLocalAlbum(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, requestCode);
	}

	public void startLocalAlbumByType(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, requestCode);
	}

	/**
	 * With a path, the camera writes the full image to that file; with null, only what the camera
	 * app returns in the result intent is available.
	 */
	public void startCamera(int requestCode, String imagePath) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (imagePath != null) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(imagePath)));
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Asks for a square 1:1 crop scaled to outputX by outputY, returned as data in the result
	 * because return-data is true. uri must be non-null, since the log line calls getPath.
	 */
	public void crop(Uri uri, int outputX, int outputY, int requestCode) {
		LogUtil.logInfo(TAG, "[crop]uri:" + uri.getPath());
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		this.startActivityForResult(intent, requestCode);

	}

	/**
	 * While a fragment is open, the back key goes only to its onBackClick, so that fragment must
	 * handle leaving.
	 */
	@Override
	public void onBackPressed() {
		LogUtil.logInfo(TAG, "onBackPressed");
		if (mCurOpenFragment != null) {
			mCurOpenFragment.onBackClick();
		} else {
			super.onBackPressed();
		}
	}

	public void setExitOpenFragment(BaseFragment fragment) {
		if (fragment != null) {
			mExitListFragment.add(fragment);
		}
	}

	/**
	 * Pops the newest entry or returns null when the list is empty. For example, after pushing A
	 * and then B, the calls return B, then A, then null.
	 */
	public BaseFragment getExitOpenFragment() {
		LogUtil.logInfo(TAG, "SIZE:" + mExitListFragment.size());
		return mExitListFragment.isEmpty() ? null : mExitListFragment
				.remove(mExitListFragment.size() - 1);
	}

	/**
	 * Sets the whole window's alpha: 1.0 is fully opaque and lower values are more transparent.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	public void showToast(String mContent) {
		Toast.makeText(this, mContent, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Known codes show their own message, and two codes share one message. "CO_MSG_000011" opens
	 * UserMainActivity without a toast and without finishing this screen. Any other code,
	 * including null, shows the generic tip. Every code is then reported.
	 */
	public void handleException(String code) {
		if ("CU_MSG_000001".equals(code)) {
			showToast(getString(R.string.user_login_error_1));
		} else if ("CU_MSG_000002".equals(code)) {
			showToast(getString(R.string.user_error_1));
		} else if ("CU_MSG_000003".equals(code)) {
			showToast(getString(R.string.user_re_error_1));
		} else if ("CU_MSG_000004".equals(code)) {
			showToast(getString(R.string.user_login_error_4));
		} else if ("CU_MSG_000005".equals(code)) {
			showToast(getString(R.string.user_login_error_2));
		} else if ("CO_MSG_000004".equals(code)) {
			showToast(getString(R.string.user_error_2));
		} else if ("CO_MSG_000010".equals(code)) {
			showToast(getString(R.string.user_error_2));
		} else if ("CO_MSG_000011".equals(code)) {
			jumpToActivity(UserMainActivity.class, false);
		} else {
			showToast(getString(R.string.common_error_tip));
		}
		ErrorReporter.reportError(this, code);
	}

}
