/*
 * Handles every click on the settings screen and its share popup. It covers logout (clearing
 * stored user data and going to the user activity), password change, an about page in the web view
 * fragment, feedback for logged-in users only, update checks, and sharing. Each share target first
 * dismisses the popup.
 */
package com.valsavel.chemistry.framework;

import android.os.Bundle;
import android.view.View;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.UserMainActivity;

class SettingsClickListener implements View.OnClickListener{

	final SettingsFragment fragment;

	SettingsClickListener(SettingsFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.btn_exit_login://退出登录
			// Every stored credential field is cleared, and the password is saved as empty, before
			// leaving for the user activity.
			fragment.userManager.setCustomerId(null);
			fragment.userManager.setToken(null);
			fragment.userManager.setUserInfo(null);
			fragment.userManager.setAvatar(null);
			fragment.userManager.savePassword("");
			fragment.startActivityAndFinish(UserMainActivity.class, true);
			break;
		case R.id.tv_change_password://修改密码
			fragment.switchFragment(TabFragmentManager.getInstance().getModifyPassFragment(), fragment);
			break;
		case R.id.tv_about_us://关于我们
			Bundle bundle = new Bundle();
			bundle.putString("title", fragment.getString(R.string.about_us));
			bundle.putString("url", "http://api.chemtrade.example/about_us.html");
			BaseFragment webFragment = TabFragmentManager.getInstance().getCommonWebViewFragment();
			webFragment.setArguments(bundle);
			fragment.switchFragment(webFragment, fragment);
			break;
		case R.id.tv_share://分享
			fragment.showSharePopup();
			break;
		case R.id.tv_feedback://意见反馈
			// Without user info, feedback sends the user to the user activity instead.
			if( fragment.userManager.getUserInfo() != null ){
				fragment.switchFragment(TabFragmentManager.getInstance().getFeedbackFragment(), fragment);
			}else{
				fragment.startActivityAndFinish(UserMainActivity.class, false);
			}
			break;
		case  R.id.view_version_update://检查版本更新
			fragment.checkUpdate();
			break;
		case R.id.tv_share_weixin://微信进行分享
			fragment.dismissSharePopup();
			// 1 selects a WeChat friend chat and 2 the timeline, matching shareToWeixin.
			fragment.shareToWeixin(1);
			break;
		case R.id.tv_share_weixin_pyx://微信朋友圈分享
			fragment.dismissSharePopup();
			fragment.shareToWeixin(2);
			break;
		case R.id.tv_share_xinlang://微博进行分享
			fragment.dismissSharePopup();
			fragment.shareToSina();
			break;
		case R.id.tv_share_qq://QQ进行分享
			fragment.dismissSharePopup();
			fragment.shareToQQ();
			break;
		}
	}
}
