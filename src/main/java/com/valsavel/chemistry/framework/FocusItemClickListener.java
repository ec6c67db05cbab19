/*
 * Opens FocusInfoActivity when a focus item is tapped. It passes the whole focus list as "obj" and
 * the tapped item as "select", so the next screen receives both the item and the list around it.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;

import com.valsavel.chemistry.activity.FocusInfoActivity;
import com.valsavel.chemistry.entry.FocusVo;
import com.valsavel.chemistry.view.FocusPushListView;

class FocusItemClickListener implements FocusPushListView.OnItemClickListener {
    final HomeFragment fragment;

    FocusItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(FocusVo focus) {
        Intent intent = new Intent(fragment.getActivity(), FocusInfoActivity.class);
        intent.putExtra("obj", fragment.focusList);
        intent.putExtra("select", focus);
        fragment.startActivity(intent);
    }
}
