/*
 * Background callback for the sub-order list. requestSubOrders posts the user's customer id,
 * token, the fragment's order type as the trade type and the next page number. handleResult merges
 * the reply into the fragment's subOrders and pull-down view. The page counter lives on the
 * fragment: this class raises it before each request and lowers it when a load fails or returns
 * null, so a retry asks for the same page.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqOrdersSub;
import com.valsavel.chemistry.entry.resp.RespOrderSubList;

class SubOrderTaskCallback implements BackgroundTaskCallback<RespOrderSubList>
{
    final ReleaseSubOrderFragment fragment;

    SubOrderTaskCallback(ReleaseSubOrderFragment releaseSubOrderFragment)
    {
        fragment = releaseSubOrderFragment;
    }

    @Override
    public RespOrderSubList doTaskInBackground(Integer taskId)
    {
        return requestSubOrders(taskId);
    }

    @Override
    public void onResult(Integer taskId, RespOrderSubList result)
    {
        handleResult(taskId, result);
    }

    @Override
    public boolean preExecute(BackgroundTask task, Integer taskId)
    {
        // The full loading view appears only while the list is empty, so later loads keep the rows
        // visible. The method returns true in every case.
        if (fragment.subOrders.isEmpty())
        {
            fragment.pullDownView.showLoadingView();
        }
        return true;
    }

    public void handleResult(Integer taskId, RespOrderSubList result)
    {
        // Nothing happens once the fragment has no activity, so a detached fragment's views are
        // not touched.
        if (fragment.getActivity() == null)
        {
            return;
        }
        // The page just requested, captured before a failure lowers pageIndex. It decides which
        // indicator ends below, so a failed page 3 still ends load-more.
        int currentPage = fragment.pageIndex;
        fragment.pullDownView.hideLoadingView();

        if (result != null)
        {
            if ("success".equals(result.getReturnCode()))
            {
                // Page 1 clears the list first, so a refresh replaces the rows rather than
                // appending to them.
                if (fragment.pageIndex == 1)
                {
                    fragment.subOrders.clear();
                }
                fragment.subOrders.addAll(result.getOrdersSubList());
                fragment.subOrderAdapter.setOrders(fragment.subOrders);

                // Once the loaded page reaches the reply's page size, the load-more footer is
                // hidden, for example on page 4 of 4.
                if (fragment.pageIndex >= result.getPageSize())
                {
                    fragment.pullDownView.setHideFooter();
                }else{
                    fragment.pullDownView.setShowFooter();
                }
                fragment.subOrderAdapter.setOrders(fragment.subOrders);
            }
            else
            {
                // Undoes the increment from requestSubOrders, so the next load requests this page
                // again.
                fragment.pageIndex--;
                fragment.handleException(result.getExceptionCode());
            }
            if (fragment.subOrders.isEmpty())
            {
                // Type 1 shows no_re_su_sub as the empty text; any other type shows no_re_pu_sub.
                fragment.pullDownView
                        .setEmptyView(fragment
                                .getString(fragment.orderType == 1 ? R.string.no_re_su_sub
                                        : R.string.no_re_pu_sub));
            }
            else
            {
                fragment.pullDownView.setShowHeader();
            }
        }
        else
        {
            // A null reply counts as a failure: the page is rolled back, and the retry prompt
            // appears only if nothing is listed.
            fragment.pageIndex--;
            if (fragment.subOrders.isEmpty())
            {
                fragment.pullDownView
                        .showPromptLayout(fragment.emptyClickListener);
            }
        }
        // Page 1 ends pull-to-refresh; any other page ends load-more.
        if (currentPage == 1)
        {
            fragment.pullDownView.RefreshComplete();
        }
        else
        {
            fragment.pullDownView.notifyDidMore();
        }

    }

    public RespOrderSubList requestSubOrders(Integer taskId)
    {
        ReqOrdersSub request = new ReqOrdersSub();
        request.setCustomerId(fragment.userStore.getCustomerId());
        request.setToken(fragment.userStore.getToken());
        request.setTradeType(fragment.orderType);
        // Pre-increment: 0 after init or refresh sends page 1, then 2, 3 and so on.
        request.setCurrentPage(++fragment.pageIndex);
        return HttpClient.postForObject("https://api.orderservice.example/v1/member/queryOrdersSub",
                RespOrderSubList.class, JsonUtils.toJson(request).getBytes());
    }
}
