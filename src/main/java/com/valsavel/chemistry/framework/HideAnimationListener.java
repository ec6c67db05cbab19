/*
 * Finishes the close started by hidePanel. When no third-level pick cleared savedSelection, it
 * restores the three saved codes; otherwise it updates the tab texts from the current picks. It
 * then hides the panel and clears animating.
 */
package com.valsavel.chemistry.framework;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	final BaseFilterFragment fragment;
	HideAnimationListener(BaseFilterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if(fragment.savedSelection!=null){
			fragment.firstAdapter.setSelectedValue(fragment.savedSelection[0]);
			fragment.secondAdapter.setSelectedValue(fragment.savedSelection[1]);
			fragment.thirdAdapter.setSelectedValue(fragment.savedSelection[2]);
			fragment.savedSelection = null;
		}else{
			fragment.updateTabTexts();
		}
		
		fragment.filterContentView.setVisibility(View.GONE);		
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
