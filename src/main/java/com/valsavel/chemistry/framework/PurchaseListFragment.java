/*
 * Supplies the three category levels that OrderSelectFragment needs, using CategoryData. The top
 * level is a group, and the second and third levels are maps keyed by the parent item's code.
 * initView loads the categories and copies the shared references before super.initView, so they
 * are set before the base class's setup runs. Order type 1 and task id 1020 set it apart from
 * SupplyListFragment.
 */
package com.valsavel.chemistry.framework;

import android.view.LayoutInflater;

import com.valsavel.chemistry.entry.Group;

import java.util.Map;

public class PurchaseListFragment extends OrderSelectFragment {
	
	private Map<String,Group<FilterItem>> lowGroups;
	private Map<String,Group<FilterItem>> midGroups;	
	private Group<FilterItem> topGroups;
	
	@Override
	protected Group<FilterItem> buildFirstLevel() {
		return topGroups;
	}
	
	@Override
	protected void initView(LayoutInflater inflater) {
		CategoryData.loadProductCategories(getActivity().getApplicationContext());
		this.topGroups = CategoryData.productCategories;
		this.midGroups = CategoryData.secondLevelMap;
		this.lowGroups = CategoryData.thirdLevelMap;
		super.initView(inflater);
	}
	
	
	@Override
	protected Map<String, Group<FilterItem>> buildSecondLevel() {
		return midGroups;
	}

	@Override
	protected Map<String, Group<FilterItem>> buildThirdLevel() {
		return lowGroups;
	}
	
	@Override
	protected int getOrderType() {
		return 1;
	}
	
	@Override
	protected long getDefaultProductType() {
		if(topGroups.isEmpty()) {
			return 0;
		}
		// The default product type follows the first item at each level: for example top code "10"
		// selects second-level group "10", whose first code "1001" selects the third-level group,
		// and its first code "100101" returns 100101.
		Group<FilterItem> midCompts = midGroups.get(topGroups.get(0).getCode());
		
		if(midCompts.isEmpty()) {
			return 0;
		}
		
		Group<FilterItem> lowCompts = lowGroups.get(midCompts.get(0).getCode());
		
		// A second level without third-level items has no entry.
		if(lowCompts == null || lowCompts.isEmpty()) {
			return 0;
		}
		
		// Third-level codes must be numeric here, since Long.valueOf throws on any other text.
		return Long.valueOf(lowCompts.get(0).getCode());
	}
	
	@Override
	protected int getTaskId() {
		return 1020;
	}
}
