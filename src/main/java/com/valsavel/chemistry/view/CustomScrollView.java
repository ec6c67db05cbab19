/*
 * ScrollView that leaves mostly horizontal drags to its children and, at its top or bottom edge,
 * drags its first child by a damped offset. onInterceptTouchEvent records the down position, and
 * onTouchEvent shifts the child's own scroll during moves. On release the remaining offset goes to
 * RestoreHandler, which eases it back to zero through the package fields mScrollY, mScrollDy and
 * mTouchStop.
 */
package com.valsavel.chemistry.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

@SuppressLint("NewApi")
public class CustomScrollView extends ScrollView {
	/** 手指离开屏幕后恢复位置的消息 */
	static final int MSG_REST_POSITION = 0x01;
	/** 回弹的最大值 */
	private static final int MAX_SCROLL_HEIGHT = 400;
	/** 滑动的比例 */
	private static final float SCROLL_RATIO = 0.4f;

	/** 滚动的View */
	View mChildRootView;
	/** 上一次触摸时的纵坐标 */
	private float mTouchY;
	/** 手指离开屏幕时是否恢复位置 */
	boolean mTouchStop = false;
	/**
	 * These are the child offset being restored and the step per tick. They are written on release
	 * and consumed by RestoreHandler.
	 */
	int mScrollY = 0;
	int mScrollDy = 0;
	private float xDistance, yDistance, xLast, yLast;
	
	 private ScrollViewListener scrollViewListener = null;

	
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
	    super.onScrollChanged(x, y, oldx, oldy);
	    if (scrollViewListener != null) {
	        scrollViewListener.onScrollChanged(x, y, oldx, oldy);
	    }
	}
	
	public static interface ScrollViewListener {

	    void onScrollChanged(int x, int y, int oldX, int oldY);

	}
	
	public ScrollViewListener getScrollViewListener() {
		return scrollViewListener;
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	private Handler mHandler = new RestoreHandler(this);

	public CustomScrollView(Context context) {
		super(context);
		init();
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);// 将拖至顶部的阴影去掉
	}

	@Override
	protected void onFinishInflate() {
		// Only the first child is captured. Without a child, onTouchEvent skips the elastic drag
		// entirely.
		if (getChildCount() > 0) {
			mChildRootView = getChildAt(0);
		}
	}

	/**
	 * 横向滑动距离大于纵向滑动距离时不拦截事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();

			mTouchY = ev.getY();
				
			break;

		case MotionEvent.ACTION_MOVE:

			final float curX = ev.getX();
			final float curY = ev.getY();

			// Distances are sums of absolute moves since ACTION_DOWN. A drag of 30 px across and
			// 20 px down returns false, so the child keeps the gesture.
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			if (xDistance > yDistance) {

				return false;

			}

		}
		return super.onInterceptTouchEvent(ev);

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mChildRootView != null) {
			doTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	private void doTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			mScrollY = mChildRootView.getScrollY();
			if (mScrollY != 0) {
				mTouchStop = true;
				// The int cast truncates toward zero, so -95 gives a step of -9. Offsets under 10
				// px give a step of 0, which RestoreHandler snaps straight to zero.
				mScrollDy = (int) (mScrollY / 10f);
				mHandler.sendEmptyMessage(MSG_REST_POSITION);
			}
			break;

		case MotionEvent.ACTION_MOVE:

			final float curY = ev.getY();
			// dy is positive when the finger moves up. Scaled by 0.4, a 50 px downward move
			// scrolls the child by -20.
			int dy = (int) (mTouchY - curY);
			mTouchY = curY;

			if (isNeedMove()) {
				int scrollY = mChildRootView.getScrollY();
				// The test uses the offset before the step, so moves stop having effect once the
				// offset reaches 400 in either direction.
				if (scrollY < MAX_SCROLL_HEIGHT && scrollY > -MAX_SCROLL_HEIGHT) {
					mChildRootView.scrollBy(0, (int) (dy * SCROLL_RATIO));
					// Clearing this flag stops a restore still running from an earlier release.
					mTouchStop = false;
				}
			}

			break;

		}
	}

	/**
	 * 判断是否需要移动View
	 */
	private boolean isNeedMove() {
		// scrollY 0 is the top edge. offset is the bottom edge when the child is taller than this
		// view.
		int offset = mChildRootView.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();

		if (scrollY == 0 || scrollY == offset) {
			return true;
		}
		return false;

	}

}
