/*
 * Handles taps on the three filter tabs and does nothing while the fragment is animating or
 * locked. Tapping a tab other than the open one snapshots or restores the selection through
 * saveSelection, moves the highlight, shows the lists for that tab's depth and animates the panel
 * open. Tapping the open tab closes it through hidePanel.
 */
package com.valsavel.chemistry.framework;

import android.view.View;

import com.valsavel.chemistry.R;

class TabClickListener implements View.OnClickListener {
	final BaseFilterFragment fragment;
	
	TabClickListener(BaseFilterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.animating || fragment.locked) {
			return;
		}
		// selectedTab is -1 while the panel is closed, so any tap then takes this branch.
		if (fragment.selectedTab != v.getId()) {
			fragment.saveSelection();
			// Called before selectedTab changes so the previously open tab loses its highlight.
			fragment.updateTabStyle(fragment.selectedTab);
			fragment.selectedTab = v.getId();
			// 根据选中的Tab展示对应的列表
			switch (fragment.selectedTab) {
			case R.id.view_filter_left:
				fragment.leftButton
						.setBackgroundColor(fragment.getResources().getColor(
								R.color.bg_7));				
				// The left tab shows all three lists, each scrolled to its selected item, or to
				// the top when that code is not found.
				fragment.firstTab.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.rotate_filter_nor), null);
				fragment.firstLevelList.setVisibility(View.VISIBLE);
				fragment.secondLevelList.setVisibility(View.VISIBLE);
				fragment.thirdLevelList.setVisibility(View.VISIBLE);
				fragment.firstLevelList.setSelection(fragment.indexOfCode(fragment.firstAdapter.items, fragment.firstAdapter.getSelectedValue()));
				fragment.secondLevelList.setSelection(fragment.indexOfCode(fragment.secondAdapter.items, fragment.secondAdapter.getSelectedValue()));
				fragment.thirdLevelList.setSelection(fragment.indexOfCode(fragment.thirdAdapter.items, fragment.thirdAdapter.getSelectedValue()));			
				break;
			case R.id.view_filter_middle:
				fragment.middleButton
				.setBackgroundColor(fragment.getResources().getColor(
						R.color.bg_7));	
				// Reloads the second and third lists from the current selections so they match the
				// first-level value, even after saveSelection restored it.
				fragment.secondAdapter.setItems(fragment.secondLevelMap.get(fragment.firstAdapter.getSelectedValue()));
				fragment.thirdAdapter.setItems(fragment.thirdLevelMap.get(fragment.secondAdapter.getSelectedValue()));
				fragment.firstLevelList.setVisibility(View.GONE);
				fragment.secondLevelList.setVisibility(View.VISIBLE);
				fragment.thirdLevelList.setVisibility(View.VISIBLE);
				fragment.secondTab.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.rotate_filter_nor), null);
				fragment.secondLevelList.setSelection(fragment.indexOfCode(fragment.secondAdapter.items, fragment.secondAdapter.getSelectedValue()));
				fragment.thirdLevelList.setSelection(fragment.indexOfCode(fragment.thirdAdapter.items, fragment.thirdAdapter.getSelectedValue()));
				
				break;
			case R.id.view_filter_right:
				fragment.rightButton
						.setBackgroundColor(fragment.getResources().getColor(
								R.color.bg_7));					
				// The right tab reloads only the third list, keyed by the current second-level
				// selection.
				fragment.thirdAdapter.setItems(fragment.thirdLevelMap.get(fragment.secondAdapter.getSelectedValue()));
				fragment.firstLevelList.setVisibility(View.GONE);
				fragment.secondLevelList.setVisibility(View.GONE);
				fragment.thirdLevelList.setVisibility(View.VISIBLE);
				fragment.thirdTab.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.rotate_filter_nor), null);
				fragment.thirdLevelList.setSelection(fragment.indexOfCode(fragment.thirdAdapter.items, fragment.thirdAdapter.getSelectedValue()));
				
				break;
			default:
				break;
			}
			// Made visible before the scale animation starts so the panel's growth is drawn.
			fragment.filterContentView.setVisibility(View.VISIBLE);
			fragment.showPanel();
		} else {
			fragment.hidePanel();
		}
	}

}
