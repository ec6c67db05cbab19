/*
 * Opens the detail screen for a tapped order. Orders marked invalid are not opened; otherwise
 * orderType 1 opens the purchase detail and any other value opens the supply detail, with the
 * order passed under "obj".
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.valsavel.chemistry.activity.PurchaseDetailActicity;
import com.valsavel.chemistry.activity.SupplyDetailActivity;

class SearchResultItemClickListener implements OnItemClickListener{

	final SearchResultFragment fragment;
	
	SearchResultItemClickListener(SearchResultFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The list position is taken as one past the order index, so position 0 and positions past
		// the end do nothing. For example, position 3 opens orders.get(2).
		int index = position - 1;
		if( index > -1 && index < fragment.orders.size() ){
			if( !fragment.orders.get(index).invalid()){  //订单无效则不进入详情界面
				if( fragment.orderType == 1){
					Intent intent = new Intent(fragment.getActivity(), PurchaseDetailActicity.class);
					intent.putExtra("obj", fragment.orders.get(index));
					fragment.startActivity(intent);
				}else{
					Intent intent = new Intent(fragment.getActivity(), SupplyDetailActivity.class);
					intent.putExtra("obj", fragment.orders.get(index));
					fragment.startActivity(intent);
				}
			}
		}
	}

}
