/*
 * Reports share outcomes with short toasts. onResult shows a success message. onError logs the
 * platform and the error message, then shows a failure message. onCancel does nothing.
 */
package com.valsavel.chemistry.framework;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;

class ShareResultListener implements UMShareListener {
	final SettingsFragment fragment;

	ShareResultListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ShareMedia platform) {
		Toast.makeText(fragment.getActivity(), "分享成功", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onError(ShareMedia platform, Throwable error) {
		// The platform and the error message are joined with a comma in one log line under the
		// "DATA" tag.
		LogUtil.logInfo("DATA", platform.toString() + "," + error.getMessage());
		Toast.makeText(fragment.getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(ShareMedia platform) {

	}
}
