/*
 * Handles the home screen's publish buttons. A user with no stored user info is sent to
 * UserMainActivity. A signed-in user opens ReleaseOrderAcitivity with "type" 1 for purchase or 2
 * for supply.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.ReleaseOrderAcitivity;
import com.valsavel.chemistry.activity.UserMainActivity;

class HomeActionListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This first intent is used only on the signed-out path; the other branch replaces it with
        // a new one.
        Intent intent = new Intent();
        if (fragment.dataManager.getUserInfo() == null) {
            intent.setClass(fragment.getActivity(), UserMainActivity.class);
            fragment.startActivity(intent);
        } else {
            intent = new Intent(fragment.getActivity(), ReleaseOrderAcitivity.class);
            int id = v.getId();
            switch (id) {
                case R.id.btn_home_purchase://发布采购
                    intent.putExtra("type", 1);
                    break;
                case R.id.btn_home_supply://发布供应
                    intent.putExtra("type", 2);
                    break;
                // Any other clicked view still opens ReleaseOrderAcitivity, just without a "type"
                // extra.
                default:
                    break;
            }
            fragment.startActivity(intent);
        }
    }
}
