/*
 * Eases CustomScrollView's first child back to scroll offset zero after a release, in steps posted
 * every 20 ms, reading and updating the view's shared fields.
 */
package com.valsavel.chemistry.view;

import android.os.Handler;
import android.os.Message;

/**
 * 手指离开屏幕后逐步将子View滚回原位
 */
class RestoreHandler extends Handler {

	final CustomScrollView scrollView;

	RestoreHandler(CustomScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case CustomScrollView.MSG_REST_POSITION:
			if (scrollView.mScrollY != 0 && scrollView.mTouchStop) {
				scrollView.mScrollY -= scrollView.mScrollDy;
				// A zero step, or one that crosses zero, snaps the offset to 0. For example, -95
				// stepped by -9 reaches -5, then 4, which is clamped to 0.
				if (scrollView.mScrollDy == 0
						|| (scrollView.mScrollDy < 0 && scrollView.mScrollY > 0)
						|| (scrollView.mScrollDy > 0 && scrollView.mScrollY < 0)) {
					scrollView.mScrollY = 0;
				}
				scrollView.mChildRootView.scrollTo(0, scrollView.mScrollY);
				// Rescheduling continues until the offset is 0 or a new drag clears mTouchStop.
				sendEmptyMessageDelayed(CustomScrollView.MSG_REST_POSITION, 20);
			}
			break;
		}

	}
}
