/*
 * Shows two tabs of order lists, swapping their fragments in one container with a hide/show
 * scheme. Intent extras pick the variant: type 1 uses purchase titles and labels and any other
 * value uses supply ones, while level 1 opens the right tab and any other value the left. Checking
 * a tab unchecks the previous one and calls addOrShowFragment, which builds each fragment once
 * with a type argument and records the shown tab in currentIndex.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.framework.BaseFragment;
import com.valsavel.chemistry.framework.TabFragmentManager;

/**
 * Shows the user's own purchase or supply orders in two tabs.
 */
public class MyOrdersActivity extends BaseActivity {
	private CheckBox mCbDirectPurchase, mCbReleasePruchase;

	CheckBox[] mCheckBoxs = new CheckBox[2];

	/**
	 * -1 until onCreate checks the first tab; the check listener skips unchecking while it is -1.
	 */
	int currentIndex = -1;
	private BaseFragment[] fragments = new BaseFragment[2];

	/**
	 * Hides the current tab fragment and adds or shows the one at index.
	 */
	final void addOrShowFragment(int index) {
		if (index == currentIndex)
			return;
		if (fragments[index] == null) {
			initFragment(index);
		}
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (currentIndex != -1) {
			ft.hide(fragments[currentIndex]);
		}
		// Each fragment is added once and later only hidden or shown, so its list state survives
		// switching.
		if (!fragments[index].isAdded()) {
			ft.add(getFragmentContentView(), fragments[index]).commit();
		} else {
			ft.show(fragments[index]).commit();
		}
		currentIndex = index;
	}

	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				// The first check, made in onCreate, arrives while currentIndex is -1, so there is
				// no old tab to uncheck.
				if (currentIndex != -1) {
					mCheckBoxs[currentIndex].setChecked(false);
				}
				switch (buttonView.getId()) {
				case R.id.cb_left:
					addOrShowFragment(0);
					break;
				case R.id.cb_right:
					addOrShowFragment(1);
					break;
				}
			}
		}
	};
	// Swallows presses on the tab that is already checked.
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN && (v.getId() == mCheckBoxs[currentIndex].getId() && mCheckBoxs[currentIndex].isChecked()))
				return true;
			else
				return false;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_purchase_layout;
	}

	/**
	 * Defaults used when the intent lacks the extras.
	 */
	private int mType = 1, mLevel = 1;

	protected void onCreate(Bundle savedInstanceState) {
		// The tab fragments are built afresh below, so none are restored from a saved state (they
		// would stay in the container beside the new ones).
		super.onCreate(null);
		Intent intent = getIntent();
		if (intent != null) {
			mType = intent.getIntExtra("type", 1);
			mLevel = intent.getIntExtra("level", 1);
		}
		mCbDirectPurchase = (CheckBox) findViewById(R.id.cb_left);
		mCbReleasePruchase = (CheckBox) findViewById(R.id.cb_right);
		if (mType == 1) {
			this.setHeadTitle(R.string.my_purchase);
			mCbDirectPurchase.setText(R.string.direct_purchase);
			mCbReleasePruchase.setText(R.string.release_purchase);
		} else {
			this.setHeadTitle(R.string.my_supply);
			mCbDirectPurchase.setText(R.string.direct_supply);
			mCbReleasePruchase.setText(R.string.release_supply);
		}

		this.setLeftView(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mCheckBoxs[0] = mCbDirectPurchase;
		mCheckBoxs[1] = mCbReleasePruchase;
		mCbDirectPurchase.setOnCheckedChangeListener(onCheckedChangeListener);
		mCbReleasePruchase.setOnCheckedChangeListener(onCheckedChangeListener);
		mCbReleasePruchase.setOnTouchListener(onTouchListener);
		mCbDirectPurchase.setOnTouchListener(onTouchListener);
		// Checking a box fires the listener, which loads the first fragment. So this must come
		// after the listeners are attached and mCheckBoxs is filled.
		if (mLevel == 1)
			mCbReleasePruchase.setChecked(true);
		else
			mCbDirectPurchase.setChecked(true);
	}

	private void initFragment(int index) {
		Bundle bundle = new Bundle();
		switch (index) {
		case 0:
			// The left tab gets the opposite type: mType 1 passes 2 and any other mType passes 1.
			// The right tab passes mType unchanged.
			bundle.putInt("type", mType == 1 ? 2 : 1);
			fragments[0] = TabFragmentManager.getInstance().getReleaseSubOrderFragment();
			fragments[0].setArguments(bundle);
			break;
		case 1:
			bundle.putInt("type", mType);
			fragments[1] = TabFragmentManager.getInstance().getReleaseOrderFragment();
			fragments[1].setArguments(bundle);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the order fragments that TabFragmentManager holds when this screen is destroyed.
		TabFragmentManager.getInstance().clearReleaseOrderFragments();
	}

	@Override
	public int getFragmentContentView() {
		return R.id.fragment_content_view;
	}

}
