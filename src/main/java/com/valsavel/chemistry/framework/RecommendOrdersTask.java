/*
 * Loads recommended orders for HomeFragment's refreshable list as a background task. requestOrders
 * posts the customer id and token. handleResult replaces the fragment's orders, shows them, queues
 * RecommendCacheWriter and ends the refresh.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.BaseReqModel;
import com.valsavel.chemistry.entry.resp.RespOrderList;

class RecommendOrdersTask implements BackgroundTaskCallback {
    final HomeFragment fragment;

    RecommendOrdersTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doTaskInBackground(Integer taskId) {
        return requestOrders(taskId);
    }

    @Override
    public void onResult(Integer taskId, Object resp) {
        handleResult(taskId, (RespOrderList) resp);
    }

    @Override
    public boolean preExecute(BackgroundTask task, Integer taskId) {
        return true;
    }

    public void handleResult(Integer taskId, RespOrderList resp) {
        // A detached fragment drops the reply, and the refresh is not finished either.
        if (fragment.getActivity() != null) {
            if (resp != null) {
                // Replies with any other return code show no message but still reach the final
                // refreshFinish call.
                if ("success".equals(resp.getReturnCode())) {
                    fragment.orders.clear();
                    fragment.orders.addAll(resp.getOrdersList());
                    fragment.orderListView.setDatas(fragment.orders);
                    // refresh cache
                    ThreadPoolManager.getInstance().execute(new RecommendCacheWriter(this));
                    // State 0 ends the pull as a success before the unconditional call below.
                    fragment.refreshLayout.refreshFinish(0);
                }
            } else {
                fragment.showToastRes(R.string.net_error);
            }
            // A failed load ends the pull as well (after a good one this does nothing).
            fragment.refreshLayout.refreshFinish(1);
        }
    }

    public RespOrderList requestOrders(Integer taskId) {
        BaseReqModel reqModel = new BaseReqModel();
        reqModel.setCustomerId(fragment.dataManager.getCustomerId());
        reqModel.setToken(fragment.dataManager.getToken());
        return HttpClient.postForObject("https://api.service.example/v1/orders/getRecommend", RespOrderList.class,
                JsonUtils.toJson(reqModel).getBytes());
    }
}
