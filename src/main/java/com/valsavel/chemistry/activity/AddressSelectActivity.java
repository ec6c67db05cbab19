/*
 * Lets the user pick an address level by level (province, then city, then region) from lists read
 * through RegionDbHelper, and returns the choice as a RESULT_OK intent with the extras "province",
 * "city" and "region". Each database query runs on ThreadPoolManager, and its result is applied
 * back on the UI thread. The field level tells selectItem which list is currently showing. A
 * province with exactly one city skips the city list, and a level with no entries is filled with
 * an id-0, empty-name placeholder before finishing.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.CityVo;
import com.valsavel.chemistry.entry.ProvinceVo;
import com.valsavel.chemistry.entry.RegionVo;
import com.valsavel.chemistry.framework.CityAdapter;
import com.valsavel.chemistry.framework.LogUtil;
import com.valsavel.chemistry.framework.ProvinceAdapter;
import com.valsavel.chemistry.framework.RegionAdapter;
import com.valsavel.chemistry.framework.RegionDbHelper;
import com.valsavel.chemistry.framework.ThreadPoolManager;

import java.util.List;

public class AddressSelectActivity extends BaseActivity{


	private EditText mEt;

	private TextView mTv;
	ProvinceAdapter mAdapter;

	ListView mListView;

	ProvinceVo provinceVo;

	CityVo cityVo;

	RegionVo regionVo;

	/**
	 * Current list depth: 1 is provinces, 2 is cities, 3 is regions. selectItem reads it to know
	 * which list a tapped position refers to.
	 */
	int level=1;

	private String detailAddress;

	List<ProvinceVo> provinceVos;

	List<CityVo> cityVos;

	CityAdapter mCityAdapter;

	List<RegionVo> regionVos;

	RegionAdapter mRegionAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_address_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setHeadTitle(this.getString(R.string.address));

		this.setLeftView(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AddressSelectActivity.this.onBackPressed();
			}
		});
		mEt=(EditText)this.findViewById(R.id.et_address_detail);
		mTv=(TextView)this.findViewById(R.id.tv_address_pcr);
		mListView=(ListView)this.findViewById(R.id.ls_address);
		mListView.setOnItemClickListener(onItemClickListener);
		mAdapter=new ProvinceAdapter(this);
		mListView.setAdapter(mAdapter);
		// The province query runs off the UI thread and the adapter is filled back on it, so the
		// list stays empty until the query returns.
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				provinceVos=RegionDbHelper.getInstance(getApplicationContext()).getProvinces();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mAdapter.setProvinces(provinceVos);
					}
				});
			}
		});
	}

	private OnItemClickListener onItemClickListener = new OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	};


	@Override
	public int getFragmentContentView()
	{
		return R.id.fragment_content_view;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.logInfo("DATA", "--AddressSelectActivity.onActivityResult--requestCode:" + requestCode + ",resultCode:" + resultCode);
		// Only a successful result is relayed: the four extras, including "detail", are copied
		// into a fresh intent and this picker closes with RESULT_OK. Any other result leaves the
		// picker open.
		if(resultCode==RESULT_OK){
			provinceVo=(ProvinceVo)data.getSerializableExtra("province");
			cityVo=(CityVo)data.getSerializableExtra("city");
			regionVo=(RegionVo)data.getSerializableExtra("region");
			detailAddress=data.getStringExtra("detail");
			Intent intent=new Intent();
			intent.putExtra("province", provinceVo);
			intent.putExtra("city", cityVo);
			intent.putExtra("region", regionVo);
			intent.putExtra("detail", detailAddress);
			setResult(RESULT_OK,intent);
			finish();
		}
	}

	/**
	 * Advances one level per tap, using the position in the list currently shown. The province or
	 * city is taken from the list loaded for that level, and the next list is queried in the
	 * background behind a progress bar.
	 */
	final void selectItem(int position) {
		if(level==1){
			provinceVo=provinceVos.get(position);
			mTv.setVisibility(View.VISIBLE);
			mTv.setText(provinceVo.getName());
			startProgressBar(null, null);
			ThreadPoolManager.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					cityVos=RegionDbHelper.getInstance(getApplicationContext()).getCitiesByProvince(provinceVo.getId());
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							stopProgressBar();
							// level is switched before the branches so that the recursive
							// selectItem(0) below is handled as a city choice.
							level=2;
							// A province with no cities finishes at once, with id-0, empty-name
							// placeholders for both city and region.
							if(cityVos.isEmpty()){
								regionVo=new RegionVo();
								regionVo.setId(0);
								regionVo.setName("");
								cityVo=new CityVo();
								cityVo.setId(0);
								cityVo.setName("");
								setResult();
							}else if(cityVos.size()<2){
								selectItem(0);
							}else {
								mCityAdapter=new CityAdapter(AddressSelectActivity.this);
								mListView.setAdapter(mCityAdapter);
								mCityAdapter.setCities(cityVos);
							}
						}
					});
				}
			});
		}else if(level==2){
			cityVo=cityVos.get(position);
			// The heading gains the city name only when there was a real choice; for an
			// auto-picked single city it keeps just the province name.
			if(cityVos.size()>1){
				mTv.setText(provinceVo.getName()+cityVo.getName());
			}
			startProgressBar(null, null);
			ThreadPoolManager.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					regionVos=RegionDbHelper.getInstance(getApplicationContext()).getRegionsByCity(cityVo.getId());
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							stopProgressBar();
							// A city with no regions finishes with a placeholder region, and level
							// stays at 2.
							if(regionVos.isEmpty()){
								regionVo=new RegionVo();
								regionVo.setId(0);
								regionVo.setName("");
								setResult();
							}else{
								level=3;
								mRegionAdapter=new RegionAdapter(AddressSelectActivity.this);
								mListView.setAdapter(mRegionAdapter);
								mRegionAdapter.setRegions(regionVos);
							}
						}
					});
				}
			});
		}else if(level==3){
			regionVo=regionVos.get(position);
			setResult();
		}
	}

	/**
	 * Returns the three selected levels without a "detail" extra and closes the picker with
	 * RESULT_OK.
	 */
	final void setResult(){
		Intent intent=new Intent();
		intent.putExtra("province", provinceVo);
		intent.putExtra("city", cityVo);
		intent.putExtra("region", regionVo);
		this.setResult(RESULT_OK,intent);
		this.finish();
	}
}
