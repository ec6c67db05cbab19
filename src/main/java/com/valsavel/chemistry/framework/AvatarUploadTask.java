/*
 * Uploads MyFragment's cropped avatar bitmap as a background task. preExecute shows a progress
 * bar, and requestUpload sends the encoded image with the session's customer id and token.
 * handleResult then hides the bar and either adopts the new bitmap or reports the failure. The
 * fragment must set avatarBitmap before the task runs, because requestUpload reads it at that
 * point.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.FileVo;
import com.valsavel.chemistry.entry.UserInfo;
import com.valsavel.chemistry.entry.req.ReqUploadFile;
import com.valsavel.chemistry.entry.resp.BaseResp;

class AvatarUploadTask implements BackgroundTaskCallback {
    final MyFragment fragment;

    AvatarUploadTask(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doTaskInBackground(Integer taskId) {
        return requestUpload(taskId);
    }

    @Override
    public void onResult(Integer taskId, Object resp) {
        handleResult(taskId, (BaseResp) resp);
    }

    @Override
    public boolean preExecute(BackgroundTask task, Integer taskId) {
        fragment.startProgressBar(null, null);
        return true;
    }

    public void handleResult(Integer taskId, BaseResp resp) {
        // The bar is stopped first so that every outcome ends the spinner, including a null reply.
        fragment.stopProgressBar();
        if (resp != null) {
            if ("success".equals(resp.getReturnCode())) {
                UserInfo user = fragment.userSession.getUserInfo();
                if (user != null) {
                    // Clearing the stored avatar URL makes MyFragment.refreshUserInfo show the
                    // session's bitmap instead of loading an image from the URL.
                    user.setAvatar(null);
                }
                fragment.avatarView.setImageBitmap(fragment.avatarBitmap);
                fragment.userSession.setAvatar(fragment.avatarBitmap);
            } else {
                fragment.showToastRes(R.string.upload_photo_fail);
                // After the toast, the server's exception code is passed to the fragment for
                // further handling.
                fragment.handleException(resp.getExceptionCode());
            }
        } else {
            fragment.showToastRes(R.string.upload_photo_fail);
        }
    }

    public BaseResp requestUpload(Integer taskId) {
        ReqUploadFile reqModel = new ReqUploadFile();
        reqModel.setCustomerId(fragment.userSession.getCustomerId());
        reqModel.setToken(fragment.userSession.getToken());
        FileVo avatarFile = new FileVo();
        avatarFile.setName("avatar.jpeg");
        avatarFile.setOperate(1);
        avatarFile.setData(AppFileHelper.toPngBytes(fragment.avatarBitmap));
        reqModel.setImg(avatarFile);
        return HttpClient.postForObject("https://api.service.example/v1/customer/uploadImg", BaseResp.class,
                JsonUtils.toJson(reqModel).getBytes());
    }
}
