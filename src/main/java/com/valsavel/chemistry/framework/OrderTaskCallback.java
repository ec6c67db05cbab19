/*
 * Background callback for the release order list. requestOrders builds a fresh request from the
 * user's customer id, token and the fragment's order type, advancing the fragment's pageIndex as
 * it does so. handleResult then merges the reply into the fragment's orders and pull-down view.
 * The fragment never advances pageIndex itself (onRefresh only resets it to 0), so each load asks
 * for the page after the last one, and failures step it back.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqOrderList;
import com.valsavel.chemistry.entry.resp.RespOrderList;

class OrderTaskCallback implements BackgroundTaskCallback<RespOrderList>
{
    final ReleaseOrderFragment fragment;

    OrderTaskCallback(ReleaseOrderFragment releaseOrderFragment)
    {
        fragment = releaseOrderFragment;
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
        // The loading view is shown only when the list is empty, so refresh and paging keep rows
        // on screen.
        if (fragment.orders.isEmpty())
        {
            fragment.pullDownView.showLoadingView();
        }
        return true;
    }

    public void handleResult(Integer taskId, RespOrderList result)
    {
        if (fragment.getActivity() == null)
        {
            return;
        }
        // This is read after requestOrders has already advanced pageIndex, so it holds the page
        // just requested. It decides which indicator to end below, because a failure changes
        // pageIndex.
        int currentPage = fragment.pageIndex;
        fragment.pullDownView.hideLoadingView();
        if (result != null)
        {
            if ("success".equals(result.getReturnCode()))
            {
                // Page 1 replaces the list, for example after onRefresh reset pageIndex to 0 and
                // the request raised it to 1.
                if (fragment.pageIndex == 1)
                {
                    fragment.orders.clear();
                }
                fragment.orders.addAll(result.getOrdersList());
                fragment.orderAdapter.setOrders(fragment.orders);

                // The footer is hidden when the page just loaded reaches the reply's page size,
                // for example page 2 of size 2.
                if (fragment.pageIndex >= result.getPageSize())
                {
                    fragment.pullDownView.setHideFooter();
                }else{
                    fragment.pullDownView.setShowFooter();
                }
                fragment.orderAdapter.setOrders(fragment.orders);
            }
            else
            {
                // Undoes the increment made in requestOrders, so the next load asks for the same
                // page again.
                fragment.pageIndex--;
                fragment.handleException(result.getExceptionCode());
            }
            if (fragment.orders.isEmpty())
            {
                // Order type 1 picks no_re_pu_order as the empty text; any other type picks
                // no_re_su_order.
                fragment.pullDownView.setEmptyView((fragment.orderType == 1) ? fragment
                        .getString(R.string.no_re_pu_order) : fragment
                        .getString(R.string.no_re_su_order));
            }
            else
            {
                fragment.pullDownView.setShowHeader();
            }
        }
        else
        {
            // A null reply is treated like a failure: the page is rolled back, and the retry
            // prompt appears if nothing is listed.
            fragment.pageIndex--;
            if (fragment.orders.isEmpty())
            {
                fragment.pullDownView
                        .showPromptLayout(fragment.emptyClickListener);
            }
        }
        // A page-1 load ends the pull-to-refresh indicator; later pages end the load-more
        // indicator.
        if (currentPage == 1)
        {
            fragment.pullDownView.RefreshComplete();
        }
        else
        {
            fragment.pullDownView.notifyDidMore();
        }
    }

    public RespOrderList requestOrders(Integer taskId)
    {
        ReqOrderList request = new ReqOrderList();
        request.setCustomerId(fragment.userStore.getCustomerId());
        request.setToken(fragment.userStore.getToken());
        request.setType(fragment.orderType);
        // Pre-increment: pageIndex 0 after init or refresh sends page 1, and each later call sends
        // the next page.
        request.setCurrentPage(++fragment.pageIndex);
        return HttpClient.postForObject("https://api.orderservice.example/v1/member/queryOrders", RespOrderList.class,
                JsonUtils.toJson(request).getBytes());
    }

}
