/*
 * Handles a tap in the third-level filter list. It reads the tapped item's code, records it as the
 * selection, closes the panel and then dispatches the selection.
 */
package com.valsavel.chemistry.framework;

import android.view.View;
import android.widget.AdapterView;

class ThirdLevelItemClickListener implements AdapterView.OnItemClickListener {
	final BaseFilterFragment fragment;

	ThirdLevelItemClickListener(BaseFilterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes thirdAdapter.items directly, so that list must match what the view
		// shows.
		FilterItem item = fragment.thirdAdapter.items.get(position);
		String code = item.getCode();
		LogUtil.logInfo("BaseFilterFragment", "[onItemClick3]code:" + code);
		fragment.selectThirdLevel(code);
		fragment.hidePanel();
		fragment.dispatchSelection();
	}
}
