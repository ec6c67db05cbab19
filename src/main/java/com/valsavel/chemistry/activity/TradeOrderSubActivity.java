/*
 * Lists the sub-orders of one order in a pull-down list, one page per request. The parent order
 * and a type come from the launching intent: type 1 picks the purchase title and adapter mode 4,
 * and any other value picks the supply title and mode 3. Each load goes through startGetData,
 * which runs asynTaskListener. Its background step advances mCurPage and posts the query, and
 * onResult merges the page into mGroup, which the adapter displays. onRefresh resets the page
 * counter before loading, while onMore just loads the next page.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.Group;
import com.valsavel.chemistry.entry.OrdersSubVo;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.req.ReqOrdersSub;
import com.valsavel.chemistry.entry.resp.RespOrderSubList;
import com.valsavel.chemistry.framework.BackgroundTask;
import com.valsavel.chemistry.framework.BackgroundTaskCallback;
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.MessagePoller;
import com.valsavel.chemistry.framework.OrdersSubAdapter;
import com.valsavel.chemistry.framework.StringUtils;
import com.valsavel.chemistry.framework.UserManager;
import com.valsavel.chemistry.view.InnerPullDownView;
import com.valsavel.chemistry.view.PullDownView;

public class TradeOrderSubActivity extends BaseActivity implements InnerPullDownView.OnPullDownListener{

	/**
	 * Order whose sub-orders are listed. Its id goes into every query, and its product type and
	 * specifications form the header text.
	 */
	OrdersVo mOrderVo;
	OrdersSubAdapter mItemAdapter;
	
	Group<OrdersSubVo> mGroup = new Group<OrdersSubVo>();
	
	PullDownView mPullDownView;
	
	/**
	 * Last page requested. It starts at 0 because doTaskInBackground increments it before sending,
	 * so a fresh load asks for page 1.
	 */
	int mCurPage = 0;
	int mType = 1;
	
	UserManager mUserManager;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_trade_order_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mUserManager = UserManager.getInstance(getApplicationContext());
		
		setLeftView(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Intent intent = getIntent();
		if(intent!=null){
			mType = intent.getIntExtra("type", 1);
			mOrderVo = (OrdersVo) intent.getSerializableExtra("obj");
		}
		
		mItemAdapter = new OrdersSubAdapter(getApplicationContext());
		if(mType == 1){
			setHeadTitle(R.string.purchase_order_sub);
			mItemAdapter.setType(4);
		}else{
			setHeadTitle(R.string.supply_order_sub);
			mItemAdapter.setType(3);
		}
		TextView tv_varieties_name = (TextView) findViewById(R.id.tv_varieties_name);
		tv_varieties_name.setText(mOrderVo.getShowProductType(TradeOrderSubActivity.this)+" "+StringUtils.nullToEmpty(mOrderVo.getSpecifications()));
		
		mPullDownView = (PullDownView) findViewById(R.id.pullDownView);
		mPullDownView.setHideFooter();
		mPullDownView.setHideHeader();
		mPullDownView.setOnPullDownListener(this);
		mPullDownView.getListView().setAdapter(mItemAdapter);
		
		mItemAdapter.setOrders(mGroup);
		
		startGetData();
	}

	View.OnClickListener mRrefreshed = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startGetData();
		}
	};
	
	final void startGetData(){
		// A query still pending is cancelled before the new one starts.
		getTaskManager().cancelTask(ID_QUERY);
		getTaskManager().execute(asynTaskListener, ID_QUERY);
	}
	
	final static int ID_QUERY = 1018;
	BackgroundTaskCallback<RespOrderSubList> asynTaskListener = new BackgroundTaskCallback<RespOrderSubList>() {

		@Override
		public boolean preExecute(BackgroundTask<RespOrderSubList> task, Integer taskId) {
			// The full-screen loading view appears only while the list is empty, so loading more
			// pages keeps the current rows visible.
			if(mGroup.isEmpty()){
				mPullDownView.showLoadingView();
			}
			return true;
		}

		@Override
		public void onResult(Integer taskId, RespOrderSubList result) {
			// Captured before the error branches can decrement mCurPage, so page 1 ends with
			// RefreshComplete and any later page ends with notifyDidMore.
			int lastPage = mCurPage;
			mPullDownView.hideLoadingView();
			if(result != null){
				if("success".equals(result.getReturnCode())){
					// A first page replaces the old rows, and later pages append to them.
					if(mCurPage == 1){
						mGroup.clear();
					}
					mGroup.addAll(result.getOrdersSubList());
					mItemAdapter.setOrders(mGroup);
					// The load-more footer stays visible while mCurPage is below the response's
					// getPageSize value. For example, page 2 against 5 shows it, and page 5 hides
					// it.
					if(mCurPage<result.getPageSize()){
						mPullDownView.setShowFooter();
					}else{
						mPullDownView.setHideFooter();
					}
					mItemAdapter.setOrders(mGroup);
				}else{
					// Rolling the counter back makes the next onMore ask for the same page again.
					// A failed page 3 leaves mCurPage at 2, and the retry increments it back to 3.
					mCurPage = mCurPage-1;
					handleException(result.getExceptionCode());
				}
				
				if(mGroup.isEmpty()){
					mPullDownView.setEmptyView(getString(R.string.no_trade_order));
				}else{
					mPullDownView.setShowHeader();
				}
			}else{
				mCurPage = mCurPage-1;
				if(mGroup.isEmpty()){
					// With no response and no rows shown, a prompt appears whose click runs
					// mRrefreshed to retry.
					mPullDownView.showPromptLayout(mRrefreshed);
				}
			}
			if(lastPage == 1){
				mPullDownView.RefreshComplete();
			}else{
				mPullDownView.notifyDidMore();
			}
			
			// A message poll is started after every result, successful or not.
			MessagePoller.getInstance(getApplicationContext()).pollMessages();
		}

		@Override
		public RespOrderSubList doTaskInBackground(Integer taskId) {
			RespOrderSubList resp  = null;
			ReqOrdersSub req = new ReqOrdersSub();
			req.setCustomerId(mUserManager.getCustomerId());
			req.setToken(mUserManager.getToken());
			req.setTradeType(mType);
			// The page is advanced before sending, so mCurPage holds the page just requested when
			// onResult runs.
			req.setCurrentPage(++mCurPage);
			req.setOrderId(mOrderVo.getOrdersId());
			
			resp = HttpClient.postForObject("https://api.chemtrade.example/v1/member/queryOrdersSub",
					RespOrderSubList.class, JsonUtils.toJson(req).getBytes());
			return resp;
		}
	};

	@Override
	public void onRefresh() {
		// The reset makes the next request ask for page 1, which also makes onResult clear the old
		// rows.
		mCurPage = 0;
		startGetData();
	}

	@Override
	public void onMore() {
		startGetData();
	}
}
