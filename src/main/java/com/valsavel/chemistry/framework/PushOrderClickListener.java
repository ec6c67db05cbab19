/*
 * Opens SupplyDetailActivity for an item tapped in the home order push list, passing the tapped
 * order as the "obj" extra.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;

import com.valsavel.chemistry.activity.SupplyDetailActivity;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.view.OrderPushListView;

class PushOrderClickListener implements OrderPushListView.OnItemClickListener {
    final HomeFragment fragment;

    PushOrderClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(OrdersVo order) {
        Intent intent =new Intent(fragment.getActivity(),SupplyDetailActivity.class);
        intent.putExtra("obj",order);
        fragment.startActivity(intent);
    }
}
