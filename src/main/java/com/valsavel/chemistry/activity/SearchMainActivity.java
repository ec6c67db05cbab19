package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.BaseFragment;
import com.valsavel.chemistry.framework.TabFragmentManager;

public class SearchMainActivity extends BaseActivity {
	private int mType = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_fragment_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		if(intent!=null){
			// Defaults to 1 when the extra is missing. Fragments read it through getType.
			mType=intent.getIntExtra("type", 1);
		}
		fragmentLeftIn(TabFragmentManager.getInstance().getBaseKeywordSearchFragment(), false);
	}
	@Override
	public int getFragmentContentView() {
		return R.id.fragment_content_view;
	}
	public int getType(){
		return mType;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the fragments that TabFragmentManager holds for this screen, so the next launch
		// gets new ones from getBaseKeywordSearchFragment.
		TabFragmentManager.getInstance().clearSearchFragments();
	}

	/**
	 *  Fragment 跳转，忽略 isAnim，统一以左进方式替换
	 */
	@Override
	public void fragmentRightIn(BaseFragment frag, boolean isAnim) {
		// Every navigation here replaces with the left-in transition, whatever direction or
		// animation flag the caller asks for.
		super.fragmentLeftIn(frag, false);
	}
	/**
	 * 左进右出，忽略 isAnim
	 */
	@Override
	public void fragmentLeftIn(BaseFragment frag, boolean isAnim) {
		super.fragmentLeftIn(frag, false);
	}
}
