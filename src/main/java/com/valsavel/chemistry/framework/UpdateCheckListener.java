/*
 * Maps the numeric result flag of a callback to toasts for the settings fragment.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;

class UpdateCheckListener implements com.umeng.update.k {
	final SettingsFragment fragment;

	UpdateCheckListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int flag, com.umeng.update.o response) {
		// Flag 0 passes the activity and the response to another call. Flags 1 and 2 both show the
		// latest-version message. Flag 3 shows the network error. Any other value is ignored.
		switch (flag) {
		case 0: // 有更新
			com.umeng.update.c.a(fragment.getActivity(), response);
			break;
		case 1: // 没有更新
			fragment.showToastRes(R.string.has_been_the_latest_version);
			break;
		case 2:
			fragment.showToastRes(R.string.has_been_the_latest_version);
			break;
		case 3: // 网络异常
			fragment.showToastRes(R.string.net_error);
			break;
		default:
			break;
		}
	}
}
