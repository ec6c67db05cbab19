/*
 * Wraps the panel-opening animation in the fragment's animating flag, set at start and cleared at
 * end, so TabClickListener ignores taps while the panel grows.
 */
package com.valsavel.chemistry.framework;

import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	final BaseFilterFragment fragment;
	ShowAnimationListener(BaseFilterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.animating = true;
	}

}
