/*
 * Shows the current user's sub-orders in a pull-down list, loaded page by page through
 * SubOrderTaskCallback. initView reads the order type, sets the adapter type from it, binds the
 * shared subOrders group and starts the first load. Refresh resets pageIndex to 0 while paging
 * leaves it alone, because the callback advances it before each request.
 */
package com.valsavel.chemistry.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersSubVo;
import com.valsavel.chemistry.entry.resp.RespOrderSubList;
import com.valsavel.chemistry.view.InnerPullDownView;
import com.valsavel.chemistry.view.PullDownView;

public class ReleaseSubOrderFragment extends BaseFragment implements
        InnerPullDownView.OnPullDownListener
{

    private static final String TAG = "ReleaseOrderFragment";

    PullDownView pullDownView;

    OrdersSubAdapter subOrderAdapter;

    UserManager userStore;

    Group<OrdersSubVo> subOrders = new Group<OrdersSubVo>();

    /**
     * Last page requested; it starts at 0 so the callback's pre-increment makes the first request
     * page 1.
     */
    int pageIndex = 0;

    /**
     * Taken from the "type" argument, defaulting to 1; it is sent as the trade type and picks the
     * adapter type and the empty text.
     */
    int orderType = 1;

    /**
     * Retry action the callback shows when a load returns null and no sub-orders are listed.
     */
    View.OnClickListener emptyClickListener = new ClickDelegateSubLoad(this);

    BackgroundTaskCallback<RespOrderSubList> loadCallback = new SubOrderTaskCallback(
            this);

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_pulldown_layout;
    }

    @Override
    protected void initView(LayoutInflater inflater)
    {
        userStore = UserManager.getInstance(getActivity().getApplicationContext());

        Bundle bundle = getArguments();
        if (bundle != null)
            orderType = bundle.getInt("type", 1);

        pullDownView = (PullDownView) findView(R.id.pullDownView);

        pullDownView.setHideFooter();
        pullDownView.setHideHeader();
        pullDownView.showLoadingView();
        pullDownView.setOnPullDownListener(this);

        subOrderAdapter = new OrdersSubAdapter(getActivity().getApplicationContext());
        // Type 1 maps to adapter type 1, and every other value maps to 2.
        if (orderType == 1)
            this.subOrderAdapter.setType(1);
        else
            this.subOrderAdapter.setType(2);
        pullDownView.getListView().setAdapter(subOrderAdapter);
        // The adapter shares the subOrders group that the callback fills.
        this.subOrderAdapter.setOrders(subOrders);

        loadSubOrders();
    }

    private Group<OrdersSubVo> createMockSubOrders()
    {
        Group<OrdersSubVo> group = new Group<OrdersSubVo>();
        for (int i = 0; i < 20; ++i)
            group.add(new OrdersSubVo());
        return group;
    }

    @Override
    protected void onContentReady()
    {
        super.onContentReady();
    }

    final void loadSubOrders()
    {
        // Any pending task with id 1007 is cancelled before a new one is started under the same
        // id.
        getTaskManager().cancelTask(1007);
        getTaskManager().execute(loadCallback, 1007);
    }

    @Override
    public void onRefresh()
    {
        // Reset to 0 so the next request, after the callback's increment, asks for page 1 and the
        // result replaces the list.
        pageIndex = 0;
        loadSubOrders();
    }

    @Override
    public void onMore()
    {
        loadSubOrders();
    }
}
