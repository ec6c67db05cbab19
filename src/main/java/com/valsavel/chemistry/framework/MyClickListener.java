/*
 * Routes every click on MyFragment's screen and its photo popup by view id. Settings, the photo
 * popup buttons and the activity center work for anyone. Every other id needs user info in the
 * session; without it, the click opens UserMainActivity instead. The photo buttons start flows
 * whose results MyFragment.onActivityResult handles by request code: 2 for the camera and 3 for
 * the album.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.EnterpriseInfoActivity;
import com.valsavel.chemistry.activity.MyOrdersActivity;
import com.valsavel.chemistry.activity.ReleaseOrderAcitivity;
import com.valsavel.chemistry.activity.SettingsMainActivity;
import com.valsavel.chemistry.activity.UserInfoActivity;
import com.valsavel.chemistry.activity.UserMainActivity;
import com.valsavel.chemistry.activity.WebActivity;

class MyClickListener implements View.OnClickListener {
    final MyFragment fragment;

    MyClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_my_setting) {
            Intent intent = new Intent(fragment.getActivity(), SettingsMainActivity.class);
            fragment.startActivity(intent);
        } else if (id == R.id.btn_form_spicture) {
            // The popup is closed before any photo action so it is not left showing over the
            // screen being started.
            fragment.dismissPhotoPopup();
            // The path is kept on the fragment because onActivityResult needs it to find the
            // captured photo for request code 2.
            fragment.photoPath = AppFileHelper.createPngFilePath();
            // A null path means no file location could be created, which is reported as a missing
            // SD card.
            if (fragment.photoPath == null) {
                fragment.showToastRes(R.string.error_no_sdcard);
            } else {
                fragment.captureImage(2, fragment.photoPath);
            }
        } else if (id == R.id.btn_from_ablum) {
            fragment.dismissPhotoPopup();
            // Request code 3 is matched in MyFragment.onActivityResult, which sends the chosen
            // image on to cropping.
            fragment.pickImage(3);
        } else if (id == R.id.btn_cancel) {
            fragment.dismissPhotoPopup();
        } else if (id == R.id.view_my_activity_center) {
            // Opens the activity center page in WebActivity, passing its title and URL as extras.
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            intent.putExtra("title", fragment.getString(R.string.activity_center));
            intent.putExtra("url", "http://api.service.example/activity_center.html");
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent();
            // Every id not handled above, including the avatar, needs a signed-in user.
            if (fragment.userSession.getUserInfo() == null) {
                intent.setClass(fragment.getActivity(), UserMainActivity.class);
                fragment.startActivity(intent);
            } else {
                // In the cases below, "type" 1 marks purchase and 2 marks supply, for both the
                // release and the order-list screens.
                switch (id) {
                    case R.id.view_user_info:// 账户信息
                        intent.setClass(fragment.getActivity(), UserInfoActivity.class);
                        fragment.startActivity(intent);
                        break;
                    // This only opens the popup; the chosen image comes back through
                    // onActivityResult and is sent by AvatarUploadTask.
                    case R.id.iv_user_avatar://更换头像
                        fragment.showPhotoPopup();
                        break;
                    case R.id.tv_release_purchase: // 发布采购
                        intent.putExtra("type", 1);
                        intent.setClass(fragment.getActivity(), ReleaseOrderAcitivity.class);
                        fragment.startActivity(intent);
                        break;
                    case R.id.view_my_pruchase:// 我的采购
                        intent.putExtra("type", 1);
                        intent.setClass(fragment.getActivity(), MyOrdersActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case R.id.tv_release_supply: // 发布供应
                        intent.putExtra("type", 2);
                        intent.setClass(fragment.getActivity(), ReleaseOrderAcitivity.class);
                        fragment.startActivity(intent);
                        break;

                    case R.id.view_my_supply:// 我的供应
                        intent.putExtra("type", 2);
                        intent.setClass(fragment.getActivity(), MyOrdersActivity.class);
                        fragment.startActivity(intent);
                        break;

                    case R.id.tv_my_enterprise_information:// 企业信息

                        intent.setClass(fragment.getActivity(), EnterpriseInfoActivity.class);
                        fragment.startActivity(intent);
                        break;
                    // Ids not listed here do nothing for a signed-in user.
                    default:
                        break;
                }
            }
        }
    }
}
