/*
 * Two animation helpers. startTranslateAnimation moves a view by the given pixel deltas, starting
 * at once. applyTransition picks an enter/exit resource pair for an activity switch from a fixed
 * list. The TRANSITION_ constants are indices into that list, and the list is rebuilt on each
 * call.
 */
package com.valsavel.chemistry.framework;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.valsavel.chemistry.R;

import java.util.ArrayList;

public class AnimationUtil {
	
	public static final int TRANSITION_ZOOM = 0;
	public static final int TRANSITION_SLIDE = 1;
	
	public static void startTranslateAnimation(View view, float fromXDelta,
			float toXDelta, float fromYDelta, float toYDelta, int durationMillis) {

		Animation anim = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		anim.setDuration(durationMillis);
		view.setAnimation(anim);
		anim.startNow();
	}
	
	/**
	 * context must be an Activity or the cast throws. A type past the list end, such as 5, falls
	 * back to the zoom pair at index 0.
	 */
	public static void applyTransition(Context context, int type){
		ArrayList<int[]> animations = getTransitionPairs();
		if(type < animations.size()){
			((Activity) context).overridePendingTransition(animations.get(type)[0],animations.get(type)[1]);
		}else{
			((Activity) context).overridePendingTransition(animations.get(0)[0],animations.get(0)[1]);
		}
	}
	
	private static ArrayList<int[]> getTransitionPairs(){
		ArrayList<int[]> ret = new ArrayList<int[]>();
		ret.add(new int[]{R.anim.com_zoomin, R.anim.com_zoomout});
		ret.add(new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right});
		return ret;
	}
	
}
