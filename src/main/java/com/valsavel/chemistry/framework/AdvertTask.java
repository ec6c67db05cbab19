/*
 * Fetches banner adverts for HomeFragment as a background task. doTaskInBackground posts the
 * customer id and token as JSON, and onResult casts the reply and passes it to handleResult.
 * handleResult refills the fragment's shared advert list, updates the banner and queues
 * AdvertCacheWriter to store the list.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.BaseReqModel;
import com.valsavel.chemistry.entry.resp.RespAdvertInfo;

class AdvertTask implements BackgroundTaskCallback {
    final HomeFragment fragment;

    AdvertTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doTaskInBackground(Integer taskId) {
        return requestAdverts(taskId);
    }

    @Override
    public void onResult(Integer taskId, Object resp) {
        handleResult(taskId, (RespAdvertInfo) resp);
    }

    @Override
    public boolean preExecute(BackgroundTask task, Integer taskId) {
        return true;
    }

    public void handleResult(Integer taskId, RespAdvertInfo resp) {
        // A fragment with no activity is no longer attached, so the reply is dropped instead of
        // touching its views.
        if (fragment.getActivity() != null) {
            if (resp != null) {
                // A reply with any other return code is ignored silently; only a null reply shows
                // the network error.
                if ("success".equals(resp.getReturnCode())) {
                    fragment.adverts.clear();
                    fragment.adverts.addAll(resp.getAdvertList());
                    fragment.bannerAdapter.setAdverts(fragment.adverts);
                    if (!fragment.adverts.isEmpty()) {
                        // Selecting position size × 1000 lands on a multiple of the list size deep
                        // inside the gallery's range; for 3 adverts that is position 3000.
                        fragment.bannerGallery.setSelection(fragment.adverts.size() * 1000);
                    }
                    fragment.updateBannerTimer();
                    fragment.refreshIndicators();

                    // The writer reads fragment.adverts later on a pool thread, so it stores
                    // whatever the list holds when it runs.
                    ThreadPoolManager.getInstance().execute(new AdvertCacheWriter(this));
                }
            } else {
                fragment.showToastRes(R.string.net_error);
            }
        }
    }

    public RespAdvertInfo requestAdverts(Integer taskId) {
        BaseReqModel reqModel = new BaseReqModel();
        reqModel.setCustomerId(fragment.dataManager.getCustomerId());
        reqModel.setToken(fragment.dataManager.getToken());
        return HttpClient.postForObject("https://api.service.example/v1/advert/getInfo", RespAdvertInfo.class,
                JsonUtils.toJson(reqModel).getBytes());
    }
}
