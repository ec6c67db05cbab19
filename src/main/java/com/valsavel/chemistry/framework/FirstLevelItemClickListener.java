/*
 * Handles taps in the first-level list: it takes the code of the item at the tapped position from
 * the adapter's items and passes it to selectFirstLevel, which refreshes the lower lists.
 */
package com.valsavel.chemistry.framework;

import android.view.View;
import android.widget.AdapterView;

class FirstLevelItemClickListener implements AdapterView.OnItemClickListener {
	final BaseFilterFragment fragment;
	FirstLevelItemClickListener(BaseFilterFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String code1 = fragment.firstAdapter.items.get(position).getCode();
		LogUtil.logInfo("BaseFilterFragment","[onItemClick1]code:"+code1);
		fragment.selectFirstLevel(code1);
	}

}
