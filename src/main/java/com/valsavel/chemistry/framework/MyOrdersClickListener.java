package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;

import com.valsavel.chemistry.activity.MyOrdersActivity;

/**
 * Opens MyOrdersActivity from a ReleaseSubResultFragment, then finishes the hosting activity. The
 * "type" extra is 2 when orderType is 1 and 1 for any other value, for example 0 or 2, and "level"
 * is always 2.
 */
class MyOrdersClickListener implements android.view.View.OnClickListener {
	final ReleaseSubResultFragment fragment;

	MyOrdersClickListener(ReleaseSubResultFragment releasesubresultfragment) {
		super();
		fragment = releasesubresultfragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), MyOrdersActivity.class);
		int i;
		if(fragment.orderType == 1)
			i = 2;
		else
			i = 1;
		intent.putExtra("type", i);
		intent.putExtra("level", 2);
		fragment.startActivity(intent);
		fragment.getActivity().finish();
	}
}
