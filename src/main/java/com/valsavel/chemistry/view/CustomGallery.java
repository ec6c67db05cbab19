/*
 * Gallery that keeps the parent from intercepting its touches and moves exactly one item per
 * fling. onFling and next both send a directional key press to the Gallery's own key handling, so
 * fling velocity never carries it past more than one item.
 */
package com.valsavel.chemistry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

public class CustomGallery extends Gallery {

	public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGallery(Context context) {
		super(context);
	}

	public static final String TAG = "CustomGallery";

	/**
	 * 触摸时禁止父控件拦截事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// This is requested on every dispatched event, not only on down, so an enclosing scroll
		// container cannot take over a drag partway through.
		getParent().requestDisallowInterceptTouchEvent(true);// 通知其父控件，现在进行的是本控件的操作，不允许拦截
		return super.dispatchTouchEvent(ev);

	}
	
	View rightV;
	public void setRightView(View v){
		rightV = v;
	}
	
	/**
	 * 每次滑动只切换一项
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (isScrollingLeft(e1, e2)) {
			this.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			this.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		
		return true;
	}
	
	/**
	 * 提供外部一个next方法，以便轮播图外部button点击时也可以切换
	 */
	public void next(){
		this.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}

	/**
	 * Tells if the user is swiping to the Left or to the Right
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		// Missing events count as scrolling left. A rightward finger move also counts as left: a
		// drag from x=100 to x=300 sends DPAD_LEFT, which shows the previous item.
		if(e1==null ||e2==null){
			return true;
		}else{
			return e2.getX() > e1.getX();
		}
	}

}
