/*
 * Background callback for the order search. It builds the request from the fragment's order type,
 * keyword and next page number, then applies the response to the fragment's list and pull-down
 * view on return.
 */
package com.valsavel.chemistry.framework;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.req.ReqOrderList;
import com.valsavel.chemistry.entry.resp.RespOrderList;

class SearchResultTask implements BackgroundTaskCallback<RespOrderList>{

	final SearchResultFragment fragment;

	SearchResultTask(SearchResultFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public RespOrderList doTaskInBackground(Integer taskId) {
		return requestOrders(taskId);
	}

	@Override
	public void onResult(Integer taskId, RespOrderList respResult) {
		handleResult(taskId, respResult);
	}

	@Override
	public boolean preExecute(BackgroundTask<RespOrderList>  backgroundTask, Integer taskId) {
		return true;
	}
	
	public void handleResult(Integer taskId, RespOrderList resp){
		// Results arriving after the fragment is detached are dropped.
		if( fragment.getActivity() == null ) return;
		fragment.pullDownView.hideLoadingView();
		if( resp != null ){
			if( "success".equals(resp.getReturnCode())){
				// Page 1 means a new search or a refresh, so old orders are cleared before the new
				// ones are appended.
				if( fragment.pageNo == 1 ){
					fragment.orders.clear();
				}
				fragment.orders.addAll(resp.getOrdersList());
				fragment.ordersAdapter.setOrders(fragment.orders);
				
				// The footer stays shown only while pageNo is below the response's getPageSize
				// value.
				if( fragment.pageNo >= resp.getPageSize() ){
					fragment.pullDownView.setHideFooter();
				}else{
					fragment.pullDownView.setShowFooter();
				}
				
				if( fragment.orders.isEmpty() ){
					fragment.pullDownView.setEmptyView();
				}else{
					fragment.pullDownView.setShowHeader();
				}
			}else{
				// Stepping back undoes the increment in requestOrders, so the next load asks for
				// the same page again; for example, a failed page 3 leaves pageNo at 2.
				fragment.pageNo--;
				fragment.handleException(resp.getExceptionCode());
			}
			
			// Runs for success and error alike, replacing the plain empty view with the "sorry"
			// messages.
			if( fragment.orders.isEmpty() ){
				fragment.pullDownView.setEmptyView(fragment.getString(R.string.sorry), fragment.getString(R.string.no_need_order));
			}
		}else{
			fragment.pageNo--;
			if( fragment.orders.isEmpty() ){
				fragment.pullDownView.showPromptLayout(fragment.refreshListener);
			}
		}
		// Refresh and load-more states are always ended, whatever the outcome.
		fragment.pullDownView.RefreshComplete();
		fragment.pullDownView.notifyDidMore();
		
	}
	
	public RespOrderList requestOrders(Integer taskId){
		ReqOrderList req = new ReqOrderList();
		req.setType(fragment.orderType);
		req.setSearchWord(fragment.keyword);
		
		// Pre-increment: a pageNo of 0 after a reset sends page 1.
		req.setCurrentPage(++fragment.pageNo);
		return HttpClient.postForObject("http://api.chemtrade.example/v1/orders/query", RespOrderList.class, 
				JsonUtils.toJson(req).getBytes());
	}

}
