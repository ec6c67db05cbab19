/*
 * Shows the settings fragment from TabFragmentManager in fragment_content_view without animation,
 * and asks TabFragmentManager to clear its settings fragments once the activity is destroyed.
 */
package com.valsavel.chemistry.activity;

import android.os.Bundle;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.TabFragmentManager;

public class SettingsMainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentLeftIn(TabFragmentManager.getInstance().getSettingsFragment(), false);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TabFragmentManager.getInstance().clearSettingsFragments();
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
