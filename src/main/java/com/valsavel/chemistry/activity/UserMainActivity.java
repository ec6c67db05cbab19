/*
 * Hosts the account screens. On creation it shows the login fragment held by the
 * TabFragmentManager singleton inside fragment_content_view, and on destruction it clears the
 * account fragments that singleton keeps.
 */
package com.valsavel.chemistry.activity;

import android.os.Bundle;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.TabFragmentManager;

public class UserMainActivity extends BaseActivity{

	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentLeftIn(TabFragmentManager.getInstance().getLoginFragment(), false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TabFragmentManager.getInstance().clearAccountFragments();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_fragment_layout;
	}

	@Override
	public int getFragmentContentView() {
		return R.id.fragment_content_view;
	}
}
