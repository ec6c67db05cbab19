/*
 * Click listener for the release result screen's button. It opens the my-orders activity with the
 * fragment's order type as "type" and a "level" of 1, then finishes the hosting activity so Back
 * does not return to the result screen.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;

import com.valsavel.chemistry.activity.MyOrdersActivity;

class ClickDelegateSee implements View.OnClickListener {

    final ReleaseResultFragment fragment;

    ClickDelegateSee(ReleaseResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(),
                MyOrdersActivity.class);
        intent.putExtra("type", this.fragment.orderType);
        intent.putExtra("level", 1);
        this.fragment.startActivity(intent);
        this.fragment.getActivity().finish();
    }
}
