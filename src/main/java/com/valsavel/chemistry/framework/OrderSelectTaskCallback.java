/*
 * Background callback for the order selection list. It posts the fragment's shared request as
 * JSON, then merges the returned orders into the fragment's list and updates the pull-down view.
 * Paging state lives on the fragment; this class only steps pageIndex back when a load fails.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.resp.RespOrderList;

class OrderSelectTaskCallback implements BackgroundTaskCallback<RespOrderList>
{
    final OrderSelectFragment fragment;

    OrderSelectTaskCallback(OrderSelectFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public RespOrderList doTaskInBackground(Integer taskId)
    {
        return requestOrders(taskId);
    }

    @Override
    public void onResult(Integer taskId, RespOrderList result)
    {
       handleResult(taskId, result);
    }

    @Override
    public boolean preExecute(BackgroundTask task, Integer taskId)
    {
        // The full loading view appears only when nothing is listed yet, so refresh and paging
        // keep the current rows visible. The method returns true in every case.
        if (fragment.orders.isEmpty())
        {
            fragment.pullDownView.showLoadingView();
        }
        return true;
    }

    public void handleResult(Integer taskId, RespOrderList result)
    {
        // getActivity() is null once the fragment is detached, so the result is dropped instead of
        // touching its views.
        if (fragment.getActivity() == null)
        {
            return;
        }
        fragment.pullDownView.hideLoadingView();
        if (result != null)
        {
            if ("success".equals(result.getReturnCode()))
            {
                // Page 1 means a fresh list (initial load, refresh or new filter), so old rows are
                // cleared before the new ones are added.
                if (fragment.pageIndex == 1)
                {
                    fragment.orders.clear();
                }
                fragment.orders.addAll(result.getOrdersList());
                fragment.orderAdapter.setOrders(fragment.orders);

                // The load-more footer is hidden once pageIndex reaches the reply's page size:
                // pageIndex 3 with page size 3 hides it, while 2 keeps it.
                if (fragment.pageIndex >= result.getPageSize())
                {
                    fragment.pullDownView.setHideFooter();
                }else{
                    fragment.pullDownView.setShowFooter();
                }
            }
            else
            {
                // Rolling back keeps pageIndex on the last page that loaded, so the next onMore
                // asks for the failed page again.
                fragment.pageIndex--;
                fragment.handleException(result.getExceptionCode());
            }
            if (fragment.orders.isEmpty())
            {
                fragment.pullDownView.setEmptyView(
                        fragment.getString(R.string.sorry),
                        fragment.getString(R.string.no_need_order));
            }
            else
            {
                fragment.pullDownView.setShowHeader();
            }
        }
        else
        {
            // A null reply also rolls the page back, and the retry prompt appears only if no rows
            // are shown.
            fragment.pageIndex--;
            if (fragment.orders.isEmpty())
            {
                fragment.pullDownView
                        .showPromptLayout(fragment.emptyClickListener);
            }
        }
        // Both the refresh and load-more indicators are ended on every result, whichever one
        // started the load.
        fragment.pullDownView.RefreshComplete();
        fragment.pullDownView.notifyDidMore();
    }

    public RespOrderList requestOrders(Integer taskId)
    {
        // The request is serialized when this runs, so it carries whatever page and product type
        // the fragment set before calling loadOrders.
        return HttpClient.postForObject("https://api.orderservice.example/v1/orders/query",
                RespOrderList.class, JsonUtils.toJson(
                        fragment.request).getBytes());
    }

}
