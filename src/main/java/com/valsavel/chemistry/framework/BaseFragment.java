/*
 * Base for the app's fragments. onCreateView inflates the layout from getLayoutResId once, caches
 * it in contentView and calls initView only on that first inflation; later calls detach the cached
 * view from its old parent and reuse it. The title bar helpers search inside headView, so a layout
 * must contain common_head_view, or addHeadView must run first. Most other helpers forward to the
 * host activity cast to BaseActivity, and do nothing or return null once the fragment is detached.
 * Back navigation relies on one "exit-open" fragment stored on the activity: switchFragment sets
 * it and backToPreviousFragment reads it.
 */
package com.valsavel.chemistry.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.BaseActivity;

import java.io.File;

public abstract class BaseFragment extends Fragment {
	private static final String TAG = "BaseFragment";
	/**
	 * Title bar view, taken from the content layout or added by addHeadView. Every title and
	 * button setter below requires it to be non-null.
	 */
	protected View headView;
	private PopupWindow popupWindow;
	protected View contentView;
	private LayoutInflater layoutInflater;
	public int displayMode = 2;
	/**
	 * Shared popup dismiss handler that restores full background alpha.
	 */
	private PopupWindow.OnDismissListener dismissListener = new BaseDismissListener(this);

	/**
	 * The reference is cleared only if the popup was showing; a popup that is not showing stays
	 * referenced.
	 */
	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * Called once, right after the first inflation, when contentView is already set, so findView
	 * works here.
	 */
	protected abstract void initView(LayoutInflater inflater);

	/**
	 * Returning 0 falls back to the default Fragment view: no content is cached, no head view is
	 * found and initView is never called.
	 */
	protected abstract int getLayoutResId();

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		LogUtil.logInfo(TAG, "[onCreateView]");
		layoutInflater = inflater;
		if (getLayoutResId() == 0) {
			return super.onCreateView(inflater, container, savedInstanceState);
		} else {
			// The cached view outlives view destruction, so a later onCreateView reuses it. It
			// must first leave its old parent, because a view can have only one parent.
			if (contentView == null) {
				contentView = inflater.inflate(getLayoutResId(), null);
				headView = contentView.findViewById(R.id.common_head_view);
				initView(inflater);
			} else {
				ViewGroup parent = (ViewGroup) contentView.getParent();
				if (parent != null) {
					parent.removeView(contentView);
				}
			}
			// Runs on every onCreateView that has a layout, including reuse, unlike initView.
			onContentReady();
			return contentView;
		}
	}

	protected void onContentReady() {
	}

	/**
	 * Replaces headView with a freshly inflated common title bar. It uses the inflater saved in
	 * onCreateView, so it must be called after that.
	 */
	protected void addHeadView(ViewGroup parentView, ViewGroup.LayoutParams params) {
		headView = layoutInflater.inflate(R.layout.common_head_layout, null);
		parentView.addView(headView, params);
	}

	public void setTitle(int resId) {
		// If the layout has no title TextView, the call is skipped silently. The same pattern
		// holds for the left and right button helpers.
		TextView title = (TextView) headView.findViewById(R.id.common_head_title_tv);
		if (null != title) {
			title.setText(getActivity().getString(resId));
		}
	}

	public void setTitleText(String str) {
		TextView title = (TextView) headView.findViewById(R.id.common_head_title_tv);
		if (null != title) {
			title.setText(str);
		}
	}

	public void setLeftClickListener(View.OnClickListener listener) {
		View leftView = headView.findViewById(R.id.common_head_left);
		if (null != leftView) {
			leftView.setVisibility(View.VISIBLE);
			leftView.setOnClickListener(listener);
		}
	}

	/**
	 * Makes the right button visible, sets its text and sets its listener in one call.
	 */
	public void setRightText(String text, View.OnClickListener listener) {
		TextView rightButton = (TextView) headView.findViewById(R.id.common_head_right);
		if (null != rightButton) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(text);
			rightButton.setOnClickListener(listener);
		}
	}

	public void setRightClickListener(View.OnClickListener listener) {
		View rightButton = headView.findViewById(R.id.common_head_right);
		if (null != rightButton) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setOnClickListener(listener);
		}
	}

	public void hideRightButton() {
		View rightButton = headView.findViewById(R.id.common_head_right);
		if (null != rightButton) {
			rightButton.setVisibility(View.GONE);
		}
	}

	public void showRightButton() {
		View rightButton = headView.findViewById(R.id.common_head_right);
		if (null != rightButton) {
			rightButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns null when detached. The request methods in HomeFragment and FeedbackFragment call
	 * methods on the result directly, so they rely on the fragment being attached.
	 */
	protected BackgroundTaskManager getTaskManager() {
		FragmentActivity activity = getActivity();
		return activity != null ? ((BaseActivity) activity).getTaskManager() : null;
	}

	public void toggleHeadView() {
		if (headView != null) {
			if (headView.getVisibility() == View.VISIBLE) {
				headView.setVisibility(View.GONE);
			} else {
				headView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void switchFragment(BaseFragment from, BaseFragment to) {
		FragmentActivity fragmentActivity = getActivity();
		// The current fragment is moved in only if it is not added yet. The target is stored
		// either way.
		if (fragmentActivity != null && !from.isAdded()) {
			((BaseActivity) fragmentActivity).fragmentLeftIn(from, true);
		}
		// setExitOpenFragment does nothing if this fragment is detached.
		setExitOpenFragment(to);
	}

	public void backToPreviousFragment() {
		// Does nothing at all when this fragment has no activity.
		BaseFragment fragment = getExitOpenFragment();
		Activity activity = getActivity();
		if (activity != null) {
			// With no stored fragment, or when it is still added, back finishes the whole
			// activity.
			if (fragment != null && !fragment.isAdded()) {
				((BaseActivity) activity).fragmentRightIn(fragment, true);
			} else {
				activity.finish();
			}
		}
	}

	public ImageFetcher getImageFetcher() {
		FragmentActivity activity = getActivity();
		return activity != null ? ((BaseActivity) activity).getImageFetcher() : null;
	}

	public void setStatusBarAlpha(float alpha) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).setStatusBarAlpha(alpha);
		}
	}

	public ImageOptions getImageOptions() {
		FragmentActivity activity = getActivity();
		return activity != null ? ((BaseActivity) activity).getImageOptions() : null;
	}

	/**
	 * finish is unboxed, so it must be non-null. getActivity() is not checked, so the fragment
	 * must be attached.
	 */
	protected void startActivityAndFinish(Class<? extends Activity> cls, Boolean finish) {
		Intent intent = new Intent(getActivity(), cls);
		startActivity(intent);
		if (finish) {
			getActivity().finish();
		}
	}

	/**
	 * Starts the activity through the Fragment API, so the result comes back to this fragment's
	 * onActivityResult with requestCode.
	 */
	protected void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
		Intent intent = new Intent(getActivity(), cls);
		startActivityForResult(intent, requestCode);
	}

	protected void setExitOpenFragment(BaseFragment fragment) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).setExitOpenFragment(fragment);
		}
	}

	private BaseFragment getExitOpenFragment() {
		FragmentActivity activity = getActivity();
		return activity != null ? ((BaseActivity) activity).getExitOpenFragment() : null;
	}

	/**
	 * Valid only after contentView has been inflated, that is, inside or after initView.
	 */
	protected View findView(int id) {
		return contentView.findViewById(id);
	}

	public void startProgressBar(String title, String message) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).startProgressBar(title, message);
		}
	}

	/**
	 * Passes a server exception code to the activity's shared error handling.
	 */
	public void handleException(String code) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).handleException(code);
		}
	}

	public void stopProgressBar() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).stopProgressBar();
		}
	}

	protected void showToastRes(int resId) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).showToast(getString(resId));
		}
	}

	protected void showToast(String message) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).showToast(message);
		}
	}

	/**
	 * The lifecycle hooks below are empty and meant for subclasses. In this class, only
	 * onStopFragment is called, from onStop after super.onStop().
	 */
	public void onPauseFragment() {
	}

	@Override
	public void onStop() {
		super.onStop();
		onStopFragment();
	}

	public void onStopFragment() {
	}

	public void onResumeFragment() {
	}

	public void onVisible() {
	}

	public void pickImageFromGallery(int requestCode) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
	}

	public void pickImage(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, requestCode);
	}

	public void captureImage(int requestCode, String file) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With a path, the camera is given that file's Uri as EXTRA_OUTPUT. With null, no output
		// location is passed.
		if (file != null) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file)));
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Requests a square crop (aspect 1:1), scaled to outputX by outputY, with the bitmap returned
	 * inside the result Intent because return-data is true.
	 */
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		LogUtil.logInfo(TAG, "[crop]uri:" + uri.getPath());
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);  // no face detection
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
		LogUtil.logInfo(TAG, "[END]");
	}

	/**
	 * Same crop request, but the result is written to the out Uri and return-data is false, so the
	 * result Intent carries no bitmap.
	 */
	public void cropImageToUri(Uri uri, int outputX, int outputY, Uri out, int requestCode) {
		LogUtil.logInfo(TAG, "[crop]uri:" + uri.getPath());
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("output", out);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);  // no face detection
		intent.putExtra("return-data", false);
		startActivityForResult(intent, requestCode);
		LogUtil.logInfo(TAG, "[END]");
	}

	public void onBackClick() {
		backToPreviousFragment();
	}

	protected void finishActivity() {
		final Activity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * Casts getActivity() without a null check, so it must only be called while attached.
	 */
	public int getContentViewId() {
		return ((BaseActivity) getActivity()).getFragmentContentView();
	}

	public void setBackgroundAlpha(float alpha) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((BaseActivity) activity).backgroundAlpha(alpha);
		}
	}

	/**
	 * Looks up a dimension by name in the android system package. It returns its size in pixels,
	 * or 0 when getIdentifier finds no such resource.
	 */
	protected int getDimenResource(Resources resources, String name) {
		int resId = resources.getIdentifier(name, "dimen", "android");
		if (resId > 0) {
			return resources.getDimensionPixelSize(resId);
		}
		return 0;
	}
}
