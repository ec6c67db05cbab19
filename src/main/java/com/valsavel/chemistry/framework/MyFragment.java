/*
 * Shows the user's profile tab: name and avatar, entry points to orders and settings, and badges
 * for new purchase and supply notices. All clicks go to MyClickListener, and notices arrive from
 * MessagePoller through OrderNoticeCallback while the fragment is resumed. Changing the avatar
 * runs camera or album, then crop, then upload: onActivityResult chains request code 2 or 3 into
 * crop code 4, stores the cropped bitmap and starts AvatarUploadTask, which reads it back.
 */
package com.valsavel.chemistry.framework;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.UserInfo;
import com.valsavel.chemistry.entry.resp.BaseResp;
import com.valsavel.chemistry.view.CircleImageView;

import java.io.File;

public class MyFragment extends BaseFragment{
    private static final String TAG = "TabMyFragment";
    /**
     * These package-private fields are shared with the listener and task classes, which read and
     * write them directly.
     */
    UserManager userSession;
    CircleImageView avatarView;
    ImageView supplyMsgIcon;
    ImageView purchaseMsgIcon;
    /**
     * Set by MyClickListener just before the camera is launched, and read back for request code 2.
     */
    String photoPath;
    /**
     * Holds the cropped image between onActivityResult and AvatarUploadTask, which sends it and
     * then shows it.
     */
    Bitmap avatarBitmap;
    private TextView nameText;
    private LayoutInflater inflater;
    /**
     * initView must run before onResume, because onResume uses this field without a null check.
     */
    private MessagePoller noticeManager;
    private MessagePoller.OrderNoticeListener noticeListener = new OrderNoticeCallback(this);
    private View.OnClickListener clickListener = new MyClickListener(this);
    private PopupWindow.OnDismissListener dismissListener = new PhotoPopupDismissListener(this);

    /**
     * Built on the first showPhotoPopup call and reused on every later one.
     */
    private PopupWindow photoPopup;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_layout;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        this.inflater = inflater;
        userSession = UserManager.getInstance(getActivity().getApplicationContext());
        setTitle(R.string.person);
        nameText = (TextView) findView(R.id.tv_user_name);
        avatarView = (CircleImageView) findView(R.id.iv_user_avatar);
        avatarView.setOnClickListener(clickListener);
        findView(R.id.tv_my_setting).setOnClickListener(clickListener);
        findView(R.id.tv_my_enterprise_information).setOnClickListener(clickListener);
        findView(R.id.tv_release_purchase).setOnClickListener(clickListener);
        findView(R.id.tv_release_supply).setOnClickListener(clickListener);
        findView(R.id.view_my_pruchase).setOnClickListener(clickListener);
        findView(R.id.view_my_supply).setOnClickListener(clickListener);
        findView(R.id.view_my_activity_center).setOnClickListener(clickListener);
        findView(R.id.view_user_info).setOnClickListener(clickListener);

        supplyMsgIcon = (ImageView) findView(R.id.iv_my_supply_msg);
        purchaseMsgIcon = (ImageView) findView(R.id.iv_my_purchase_msg);
        noticeManager = MessagePoller.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (noticeManager != null) {
            // Removing the listener on pause stops notices from updating the badges while the tab
            // is not resumed.
            noticeManager.removeListener(noticeListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logInfo(TAG, "[onResume]");
        // onPause removes the listener, so each resume adds it back.
        noticeManager.addListener(noticeListener);
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        UserInfo user = userSession.getUserInfo();
        if (user != null) {
            // A missing nickname shows as empty text.
            nameText.setText(user.getNickname() == null ? ""
                    : user.getNickname());
            String url = user.getAvatar();
            // Without an avatar URL the session's bitmap is shown directly. With a URL, that
            // bitmap is the placeholder while the image loads, with fade-in turned off.
            if (url == null) {
                avatarView.setImageBitmap(userSession.getAvatar());
            } else {
                getImageFetcher().setLoadingBitmap(userSession.getAvatar());
                getImageFetcher().setFadeIn(false);
                getImageFetcher().loadImage(url, avatarView);
            }
        } else {
            // When signed out, the name field shows the no_login string and the avatar falls back
            // to the session's bitmap.
            nameText.setText(getString(R.string.no_login));
            avatarView.setImageBitmap(userSession.getAvatar());
        }
    }



    final void showPhotoPopup() {
        LogUtil.logInfo(TAG, "showPhotoPopu");
        if (photoPopup == null) {
            View contentView = inflater.inflate(R.layout.popupwindow_select_photo_layout, null);
            contentView.findViewById(R.id.btn_form_spicture).setOnClickListener(clickListener);
            contentView.findViewById(R.id.btn_from_ablum).setOnClickListener(clickListener);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);

            photoPopup = PopupUtils.createPopupWindow(contentView);
            photoPopup.setOnDismissListener(dismissListener);
        }

        // 设置背景颜色变暗
        setBackgroundAlpha(0.6f);
        photoPopup.showAtLocation(
                this.contentView,
                Gravity.BOTTOM, 0, 0);
    }

    final void dismissPhotoPopup() {
        if (photoPopup != null && photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
    }

    private void uploadAvatar() {
        // Cancelling task id 1009 first means a new upload replaces any upload still in flight
        // instead of running alongside it.
        getTaskManager().cancelTask(1009);
        getTaskManager().execute(uploadTask, 1009);
    }

    /**
     * One callback instance is reused for every upload under task id 1009.
     */
    private BackgroundTaskCallback<BaseResp> uploadTask = new AvatarUploadTask(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logInfo(TAG, "[onActivityResult]requestCode:" + requestCode
                + ",resultCode:" + resultCode + ",data:" + data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:// 拍照
                    // A fragment built after the camera was opened (the screen was rebuilt) has
                    // no path; the photo is then dropped.
                    if (photoPath != null) {
                        // The photo is cropped to 100 × 100, and the crop returns under request
                        // code 4.
                        cropImage(Uri.fromFile(new File(photoPath)), 100,
                                100, 4);
                    }
                    break;
                case 3:// 从相册选择
                    if (data != null) {
                        cropImage(data.getData(), 100,
                                100, 4);
                    }
                    break;
                case 4:
                    if (data != null) {
                        // The crop result carries the bitmap in its "data" extra, and the upload
                        // starts immediately.
                        avatarBitmap = (Bitmap) data.getParcelableExtra("data");
                        uploadAvatar();
                    }
                    break;

            }
        }

    }

}
