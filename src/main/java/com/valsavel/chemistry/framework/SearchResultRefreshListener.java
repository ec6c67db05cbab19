/*
 * Retry action for a failed load with nothing shown. SearchResultTask passes it to
 * showPromptLayout, and it requests the same page again because the failure already stepped pageNo
 * back.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

class SearchResultRefreshListener implements View.OnClickListener{
	
	final SearchResultFragment fragment;

	SearchResultRefreshListener(SearchResultFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view){
		fragment.loadOrders();
	}
}
