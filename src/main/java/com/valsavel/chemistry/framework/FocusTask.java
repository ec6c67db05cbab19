/*
 * Loads the focus items for HomeFragment as a background task. requestFocus posts the customer id
 * and token, and handleResult replaces the fragment's focus list, shows it in the push list view
 * and rewrites the "focus" table. Unlike the advert and recommendation tasks, the database write
 * runs inline in handleResult rather than being queued on ThreadPoolManager.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.databases.DatabaseFacade;
import com.valsavel.chemistry.entry.FocusVo;
import com.valsavel.chemistry.entry.req.BaseReqModel;
import com.valsavel.chemistry.entry.resp.RespFocusInfo;

class FocusTask implements BackgroundTaskCallback {
    final HomeFragment fragment;

    FocusTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doTaskInBackground(Integer taskId) {
        return requestFocus(taskId);
    }

    @Override
    public void onResult(Integer taskId, Object resp) {
        handleResult(taskId, (RespFocusInfo) resp);
    }

    @Override
    public boolean preExecute(BackgroundTask task, Integer taskId) {
        return true;
    }

    public void handleResult(Integer taskId, RespFocusInfo resp) {
        // A fragment that is no longer attached drops the reply without updating any views.
        if (fragment.getActivity() != null) {
            if (resp != null) {
                // Replies with any other return code are ignored without a message; only a null
                // reply shows the network error.
                if ("success".equals(resp.getReturnCode())) {
                    fragment.focusList.clear();
                    fragment.focusList.addAll(resp.getFocusList());
                    fragment.focusListView.setDatas(fragment.focusList);
                    /**
                     * 存本地数据库
                     */
                    if (!fragment.focusList.isEmpty()) {
                        DatabaseFacade.clear("focus");
                        for (FocusVo focus : fragment.focusList) {
                            DatabaseFacade.insertInto(focus, "focus");
                        }
                    }
                }
            } else {
                fragment.showToastRes(R.string.net_error);
            }
        }
    }

    public RespFocusInfo requestFocus(Integer taskId) {
        BaseReqModel reqModel = new BaseReqModel();
        reqModel.setCustomerId(fragment.dataManager.getCustomerId());
        reqModel.setToken(fragment.dataManager.getToken());
        return HttpClient.postForObject("https://api.service.example/v1/focus/getInfo", RespFocusInfo.class,
                JsonUtils.toJson(reqModel).getBytes());
    }
}
