/*
 * Shows the current user's released orders in a pull-down list, paged through OrderTaskCallback.
 * initView reads the order type from the arguments, wires the adapter and row listener to the
 * shared orders group, and starts the first load. Refresh resets pageIndex to 0; both refresh and
 * more call loadOrders, and the callback advances the page.
 */
package com.valsavel.chemistry.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.resp.RespOrderList;
import com.valsavel.chemistry.view.InnerPullDownView;
import com.valsavel.chemistry.view.PullDownView;

public class ReleaseOrderFragment extends BaseFragment implements InnerPullDownView.OnPullDownListener {

    private final static String TAG = "ReleaseOrderFragment";

    PullDownView pullDownView;

    OrderAdapter orderAdapter;

    UserManager userStore;

    Group<OrdersVo> orders = new Group<OrdersVo>();

    /**
     * Last page requested. It starts at 0 because OrderTaskCallback increments it before each
     * request, so the first request is page 1.
     */
    int pageIndex = 0;

    /**
     * Order type from the "type" argument, defaulting to 1; it is sent with the request and used
     * for the empty text and the sub-order screen.
     */
    int orderType = 1;

    private OrderAdapter.OrderAdapterListener itemClickListener = new OrderItemListener(
            this);

    /**
     * Retry action shown by the callback when a load returns null and no orders are listed.
     */
    View.OnClickListener emptyClickListener = new ClickDelegateLoad(this);

    BackgroundTaskCallback<RespOrderList> loadCallback = new OrderTaskCallback(
            this);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pulldown_layout;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        userStore = UserManager.getInstance(getActivity().getApplicationContext());

        Bundle bundle = getArguments();
        if (bundle != null)
            orderType = bundle.getInt("type", 1);

        pullDownView = (PullDownView) findView(R.id.pullDownView);
        orderAdapter = new OrderAdapter(getActivity().getApplicationContext());

        // The header and footer stay hidden until the first result decides whether they are
        // needed.
        pullDownView.setHideFooter();
        pullDownView.setHideHeader();
        pullDownView.setOnPullDownListener(this);
        pullDownView.getListView().setAdapter(orderAdapter);

        orderAdapter.setOrderListener(itemClickListener);
        // The adapter is given the same orders group that the callback fills.
        orderAdapter.setOrders(orders);
        // Starts the first page load.
        loadOrders();

    }

    final void loadOrders() {
        // Any pending task with id 1008 is cancelled before a new one runs under the same id.
        getTaskManager().cancelTask(1008);
        getTaskManager().execute(loadCallback, 1008);
    }


    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadOrders();
    }

    @Override
    public void onMore() {
        loadOrders();
    }
}
