/*
 * Handles taps in the second-level list: it takes the tapped item's code by position and passes it
 * to selectSecondLevel, which reloads the third list.
 */
package com.valsavel.chemistry.framework;

import android.view.View;
import android.widget.AdapterView;

class SecondLevelItemClickListener implements AdapterView.OnItemClickListener {
	final BaseFilterFragment fragment;
	SecondLevelItemClickListener(BaseFilterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String code2 = fragment.secondAdapter.items.get(position).getCode();
		LogUtil.logInfo("BaseFilterFragment","[onItemClick2]code:"+code2);
		fragment.selectSecondLevel(code2);
	}

}
