/*
 * Settings screen holding the user manager, the WeChat and QQ share APIs and a lazily built share
 * popup. initView wires items to SettingsClickListener, which calls back into the share, popup and
 * update methods here. Password change and logout are hidden and left without listeners when no
 * user info is stored. The share methods each send a fixed title, text and link through WeChat, QQ
 * or Weibo.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

/**
 * 设置界面
 *
 */
public class SettingsFragment extends BaseFragment{

	UserManager userManager;
	/** 分享框 */
	private PopupWindow sharePopup;
	/** 微信分享API */
	private IWXAPI wxApi;
	/** QQ分享API */
	private Tencent tencentApi;
	/** 点击监听 */
	private OnClickListener clickListener = new SettingsClickListener(this);
	/** 分享结果监听 **/
	private UMShareListener shareListener = new ShareResultListener(this);
	/** 分享弹窗监听 */
	private OnDismissListener dismissListener = new SharePopupDismissListener(this);
	
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_settings;
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		// Application context is used for the manager and both share APIs, so they do not hold
		// this activity.
		userManager = UserManager.getInstance(getActivity().getApplicationContext());
		wxApi       = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), "YOUR_WECHAT_APP_ID");
		tencentApi   = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
		setTitle(R.string.setting);
		setLeftClickListener(new BackClickListener(this));
		if( userManager.getUserInfo() == null ){
			findView(R.id.tv_change_password).setVisibility(View.GONE);
			findView(R.id.btn_exit_login).setVisibility(View.GONE);
		}else{
			findView(R.id.tv_change_password).setOnClickListener(clickListener);
			findView(R.id.btn_exit_login).setOnClickListener(clickListener);
		}
		findView(R.id.tv_about_us).setOnClickListener(clickListener);
		findView(R.id.tv_share).setOnClickListener(clickListener);
		findView(R.id.tv_feedback).setOnClickListener(clickListener);
		findView(R.id.view_version_update).setOnClickListener(clickListener);
		((TextView) findView(R.id.tv_current_version)).setText("版本号："+DeviceUtil.getAppVersionName(getActivity()));
	}
	
	/**
	 * 进行新浪微博分享
	 */
	final void shareToSina(){
		// Uses the Umeng ShareAction with shareListener to report the outcome.
		new ShareAction(getActivity()).setPlatform(ShareMedia.SINA)
		.setCallback(shareListener)
		.withText("易采通APP下载、安装！")
		.withTargetUrl("http://www.pgyer.com/EWpa").share();
	}
	
	
	/**
	 * 显示分享弹窗
	 */
	public void showSharePopup(){
		// The popup is built and wired once, then reused on every later call.
		if( sharePopup == null ){
			View contentView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_share_list, null);
			contentView.findViewById(R.id.tv_share_weixin).setOnClickListener(clickListener);
			contentView.findViewById(R.id.tv_share_weixin_pyx).setOnClickListener(clickListener);
			contentView.findViewById(R.id.tv_share_qq).setOnClickListener(clickListener);
			contentView.findViewById(R.id.tv_share_xinlang).setOnClickListener(clickListener);
			sharePopup = PopupUtils.createPopupWindow(contentView);
			sharePopup.setOnDismissListener(dismissListener);
		}
		// The window is dimmed to 0.6 alpha before the popup is shown at the bottom of the view
		// with id R.id.view.
		setBackgroundAlpha(0.6f);
		sharePopup.showAtLocation(findView(R.id.view), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 移除分享窗口
	 */
	final void dismissSharePopup(){
		if( sharePopup != null && sharePopup.isShowing() ) sharePopup.dismiss();
	}
	

	/**
	 * 分享至微信
	 * @param scene 微信场景 1好友 2朋友圈
	 */
	void shareToWeixin(int scene){
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://www.pgyer.com/EWpa";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.description = "易采通APP下载、安装！";
		// Chat shares use the short app name as the title, while timeline shares reuse the
		// description.
		msg.title =  scene == 1 ? "易采通" : msg.description;
		// The thumbnail is the launcher icon encoded as PNG bytes.
		byte[] thumbBytes  = BitmapUtils.toPngBytes(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
		msg.thumbData      = thumbBytes;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction    = buildTransaction("webpage"); 
		req.message = msg;
		// Any scene other than 1 goes to the timeline.
		req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		LogUtil.logInfo("DATA", "SHARE RESULT:" + wxApi.sendReq(req));
	}
	
	
    private String buildTransaction(final String type) {
           // Produces the type followed by the current time in milliseconds, or only the time when
           // type is null.
           return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }  
    
    /**
     * QQ分享
     */
	final void shareToQQ(){
		Bundle params = new Bundle();
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, "易采通");
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "易采通APP下载、安装！");
		params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.pgyer.com/EWpa");
		params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "易采通");
		// A new QqShareListener is made per share; all of its callbacks ignore the outcome.
		tencentApi.shareToQQ(getActivity(), params, new QqShareListener());
	}
	
	/**
	 * QQ分享结果监听器
	 */
	private class QqShareListener implements IUiListener{

		@Override
		public void onCancel() {
			
		}

		@Override
		public void onComplete(Object arg0) {
			
		}

		@Override
		public void onError(UiError arg0) {
			
		}
	}
	
	/**
	 * 检查应用版本更新
	 */
	final void checkUpdate(){
		com.umeng.update.c.d(false);
		// The listener holds this fragment.
		com.umeng.update.c.a(new UpdateCheckListener(this));
		com.umeng.update.c.c(getActivity());
	}
	

	@Override
	protected void onContentReady() {
		super.onContentReady();
	}
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
