/*
 * Shows orders matching a keyword in a pull-down list, one page per request. loadOrders runs
 * SearchResultTask in the background; it increments pageNo before requesting, then merges the
 * response into orders, the adapter and the list's header and footer state. Pull-to-refresh resets
 * pageNo to 0 so the next request is page 1, and load-more asks for the next page.
 */
package com.valsavel.chemistry.framework;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.SearchMainActivity;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.resp.RespOrderList;
import com.valsavel.chemistry.view.InnerPullDownView.OnPullDownListener;
import com.valsavel.chemistry.view.PullDownView;

/**
 * 搜索结果界面
 *
 */
public class SearchResultFragment extends BaseFragment implements OnPullDownListener{

	private static final String TAG = "SearchResultFragment";
	
	/** 当前搜索框 **/
	private Button searchButton;
	/** 滚动视图 **/
	PullDownView pullDownView;
	
	OrdersAdapter ordersAdapter;
	
	Group<OrdersVo> orders = new Group<OrdersVo>();
	/** 订单业务类型， 1：采购，其他：供应 **/
	int orderType = 1;
	/** 订单当前页码 */
	int pageNo = 0;
	/** 搜索关键字 **/
	String keyword;
	
	private OnClickListener clickListener = new SearchResultClickListener(this);
	
	OnClickListener refreshListener = new SearchResultRefreshListener(this);
	
	BackgroundTaskCallback<RespOrderList> resultCallback = new SearchResultTask(this);
	
	private OnItemClickListener itemClickListener = new SearchResultItemClickListener(this);
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_search_result_layout;
	}
	
	@Override
	protected void initView(LayoutInflater inflater) {
		searchButton = (Button) findView(R.id.btn_search);
		searchButton.setOnClickListener(clickListener);
		
		findView(R.id.tv_search_cancel).setOnClickListener(clickListener);
		
		pullDownView = (PullDownView) findView(R.id.pullDownView);
		pullDownView.setOnPullDownListener(this);
		
		ordersAdapter = new OrdersAdapter(getActivity());
		this.pullDownView.getListView().setAdapter(ordersAdapter);
		this.pullDownView.getListView().setOnItemClickListener(itemClickListener);
		
		ordersAdapter.setOrders(orders);
		pullDownView.setHideFooter();
		pullDownView.setHideHeader();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onContentReady() {
		super.onContentReady();
		if( getActivity() != null ){
			// Requires the hosting activity to be a SearchMainActivity; its type decides the order
			// kind sent with each request and the detail screen opened on a click.
			orderType = ((SearchMainActivity)getActivity()).getType();
		}
		Bundle bundle = getArguments();
		if( bundle != null ){
			// Falls back to a fixed keyword when the arguments lack one.
			String pKeyword = bundle.getString("keyword", "MEG");
			// The same non-blank keyword returns early, keeping the loaded list and page position.
			if( !StringUtils.isBlank(keyword) && pKeyword.equals(keyword) ){
				return;
			}
			this.keyword = pKeyword;
			// A new keyword's results start again at page 1.
			pageNo = 0;
			searchButton.setText(keyword);
			pullDownView.showLoadingView();
			loadOrders();
		}
		
	}
		
	/**
	 * 检索订单
	 */
	protected void loadOrders(){
		// Cancelling under the same id first means a newer request replaces a pending one instead
		// of running beside it.
		getTaskManager().cancelTask(1006);
		getTaskManager().execute(resultCallback, 1006);
	}
	
	@Override
	public void onBackClick() {
		// Leaving this screen closes the whole activity.
		getActivity().finish();
	}

	@Override
	public void onRefresh() {
		pageNo = 0;
		loadOrders();
	}

	@Override
	public void onMore() {
		loadOrders();
	}

}
