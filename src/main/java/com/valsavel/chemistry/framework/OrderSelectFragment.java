/*
 * Abstract base for a filterable, paged order list. Subclasses supply the order type, the default
 * product type and the background task id, while this class keeps one shared request object whose
 * page and product type it edits before each load. initView sets the title and search action,
 * wires the pull-down list and its adapter, builds the request at page 1 and starts the first
 * load. Refresh, paging and filter selection each adjust pageIndex and the request, then call
 * loadOrders, which hands loadCallback to the task manager; OrderSelectTaskCallback posts the
 * request and merges the reply into orders.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.SearchMainActivity;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.req.ReqOrderList;
import com.valsavel.chemistry.entry.resp.RespOrderList;
import com.valsavel.chemistry.view.InnerPullDownView;
import com.valsavel.chemistry.view.PullDownView;

import java.util.Map;

public abstract class OrderSelectFragment extends BaseFilterFragment implements
        InnerPullDownView.OnPullDownListener
{

    private static final String TAG = "OrderSelectFragment";

    PullDownView pullDownView;

    OrdersAdapter orderAdapter;

    ReqOrderList request;

    /**
     * Orders loaded so far; the callback replaces the contents on page 1 and appends later pages.
     */
    Group<OrdersVo> orders = new Group<OrdersVo>();

    /**
     * Current page number, starting at 1. onMore raises it before a load, and
     * OrderSelectTaskCallback steps it back by one when that load fails or returns null.
     */
    int pageIndex = 1;

    private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(
            this);

    /**
     * Retry action the callback shows in the prompt layout when a load returns null and no orders
     * are listed.
     */
    View.OnClickListener emptyClickListener = new ClickDelegateReload(this);

    /**
     * A single callback reused for every load; it reads request, pageIndex and orders from this
     * fragment.
     */
    BackgroundTaskCallback<RespOrderList> loadCallback = new OrderSelectTaskCallback(
            this);

    @Override
    protected int getLayoutResId()
    {
        return R.layout.common_base_filter_layout;
    }

    @Override
    protected void initView(LayoutInflater inflater)
    {
        super.initView(inflater);

        // getOrderType returns the order type; 1 shows the purchase title, anything else supply.
        setTitleText(getString(getOrderType() == 1 ? R.string.purchase
                : R.string.supply));
        setRightClickListener(new ClickDelegateSearch(this));

        pullDownView = (PullDownView) findView(R.id.pullDownView);
        pullDownView.setOnPullDownListener(this);

        orderAdapter = new OrdersAdapter(getActivity().getApplicationContext());
        pullDownView.getListView().setAdapter(orderAdapter);
        pullDownView.getListView().setOnItemClickListener(itemClickListener);

        pullDownView.showLoadingView();

        // The request is built once here and reused; later methods change only its page and
        // product type.
        request = new ReqOrderList();
        request.setCurrentPage(pageIndex);
        request.setType(getOrderType());
        request.setProductType(getDefaultProductType());
        loadOrders();
    }

    final void openSearch()
    {
        Intent intent = new Intent(getActivity(), SearchMainActivity.class);
        intent.putExtra("type", getOrderType());
        startActivity(intent);
    }

    private Group<OrdersVo> createMockOrders()
    {
        Group<OrdersVo> group = new Group<OrdersVo>();
        for (int i = 0; i < 20; ++i)
            group.add(new OrdersVo());

        return group;
    }

    /**
     * All three filter levels come from the shared static CategoryData.
     */
    @Override
    protected Group<FilterItem> buildFirstLevel()
    {
        return CategoryData.productCategories;
    }

    @Override
    protected Map<String, Group<FilterItem>> buildSecondLevel()
    {
        return CategoryData.secondLevelMap;
    }

    @Override
    protected Map<String, Group<FilterItem>> buildThirdLevel()
    {
        return CategoryData.thirdLevelMap;
    }

    @Override
    protected void onFilterSelected(String code1, String code2, String code3)
    {
        LogUtil.logInfo(TAG, new StringBuilder("--startSearch--CODE1:")
                .append(code1).append(",CODE2:").append(code2).append(",CODE3:")
                .append(code3).toString());

        pullDownView.showLoadingView();
        pageIndex = 1;
        request.setCurrentPage(pageIndex);
        // code3 is parsed as a decimal long, and Long.valueOf throws NumberFormatException for
        // null or non-numeric codes. The page was reset to 1 above, so the callback replaces the
        // list rather than appending to it.
        request.setProductType(Long.valueOf(code3));
        loadOrders();

    }

    @Override
    public void onRefresh()
    {
        pageIndex = 1;
        request.setCurrentPage(pageIndex);
        loadOrders();
    }

    @Override
    public void onMore()
    {
        // Pre-increment so the request asks for the next page: pageIndex 2 becomes 3 and page 3 is
        // posted, and a failed load brings it back to 2.
        request.setCurrentPage(++pageIndex);
        loadOrders();
    }

    protected void loadOrders()
    {
        // Any task already registered under this id is cancelled before the new one is started
        // under the same id.
        getTaskManager().cancelTask(getTaskId());
        getTaskManager().execute(loadCallback, getTaskId());
    }

    /**
     * Type of order listed. 1 selects the purchase title and purchase detail screen, other values
     * the supply ones, and the value is also sent in the request.
     */
    protected abstract int getOrderType();

    protected abstract long getDefaultProductType();

    /**
     * Id passed to both cancelTask and execute, so successive loads from one subclass share it.
     */
    protected abstract int getTaskId();

}
