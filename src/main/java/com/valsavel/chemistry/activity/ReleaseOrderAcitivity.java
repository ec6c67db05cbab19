/*
 * Lets a signed-in user publish a purchase or supply order. onCreate binds the form and starts
 * loading the category lists. onResume sets the publish button and hint from the company's certify
 * value, and the pickers and the address screen fill the display fields. Tapping publish runs
 * checkData, which on success hands asynTaskListener to the task manager; its background step
 * posts the order from getOrdersVo as JSON, and its result step swaps the form for a result
 * fragment. getOrdersVo depends on checkData having passed, since only a picked variety and a
 * returned address set the fields it reads.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.CityVo;
import com.valsavel.chemistry.entry.CompanyVo;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.ProvinceVo;
import com.valsavel.chemistry.entry.RegionVo;
import com.valsavel.chemistry.entry.UserInfo;
import com.valsavel.chemistry.entry.ValueVo;
import com.valsavel.chemistry.entry.req.ReqReleaseOrder;
import com.valsavel.chemistry.entry.resp.RespReleaseOrder;
import com.valsavel.chemistry.framework.BackgroundTask;
import com.valsavel.chemistry.framework.BackgroundTaskCallback;
import com.valsavel.chemistry.framework.DeviceUtil;
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.CategoryData;
import com.valsavel.chemistry.framework.ReleaseResultFragment;
import com.valsavel.chemistry.framework.StringUtils;
import com.valsavel.chemistry.framework.ThreadPoolManager;
import com.valsavel.chemistry.framework.UserManager;
import com.valsavel.chemistry.picker.OptionsPopupWindow;
import com.valsavel.chemistry.picker.TimePopupWindow;

import java.util.ArrayList;
import java.util.Date;

public class ReleaseOrderAcitivity extends BaseActivity {
	private EditText mEtContact, mEtContactPhone, mEtManufacturers, mEtNum,
			mEtPrice, mEtspecifications, mEtStarege;
	private Button mBtnRelease;
	private TextView mTvPlaceDelivery, mTvHint;
	/**
	 * Display fields filled only by the pickers; checkData reads their text to tell whether a
	 * choice was made.
	 */
	TextView mTvVarieties,mTvMsgValidity,mTvPriceType;
	CompanyVo mCompanyVo;
	/**
	 * Price type list from CategoryData: its child values feed the price-type picker, and getCode
	 * maps the shown text back to a code.
	 */
	ValueVo mValueVo;
	UserInfo mUserInfo;
	UserManager mUserManager;
	private TimePopupWindow pwTime;
	private OptionsPopupWindow pwOptions, pwPriceType;
	// 品种选择器数据
	ArrayList<String> options1Items = new ArrayList<String>();
	ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
	private ArrayList<String> optionsPriceTyepItems=null;
	/**
	 * Second-level name last picked, used in getOrdersVo to look up the product code.
	 */
	String varieties;
	/**
	 * Indices of the last choices, passed back so a reopened picker starts on them; both stay 0
	 * before any choice.
	 */
	int mSelOption1 = 0;
	int mSelOption2 = 0;
	int mSelPriceType=0;
	/**
	 * Order kind from the intent, 1 by default; 1 selects the purchase title and wording, any
	 * other value the supply ones, and the value is also sent with the order and to the result
	 * fragment.
	 */
	int mType = 1;
	/**
	 * Set together from the address screen's result and read in getOrdersVo.
	 */
	private CityVo cityVo;
	private ProvinceVo provinceVo;
	private RegionVo regionVo;

	/**
	 * Publish task started by release under id 1010; doTaskInBackground builds and posts the
	 * request, and onResult handles the reply.
	 */
	BackgroundTaskCallback<RespReleaseOrder> asynTaskListener = new BackgroundTaskCallback<RespReleaseOrder>() {

		@Override
		public boolean preExecute(BackgroundTask<RespReleaseOrder> task,
				Integer taskId) {
			startProgressBar(null, "正在发布,请稍候...");
			return true;
		}

		@Override
		public void onResult(Integer taskId, RespReleaseOrder order) {
			stopProgressBar();
			if (order != null) {
				// Only a return code of "success" counts; any other code goes to handleException
				// with the server's exception code.
				if ("success".equals(order.getReturnCode())) {
					Bundle bundle = new Bundle();
					bundle.putInt("type", mType);
					ReleaseResultFragment mReleaseResulFragment = new ReleaseResultFragment();
					mReleaseResulFragment.setArguments(bundle);
					// Shows a result fragment given the order type, then hides the form's scroll
					// view.
					fragmentLeftIn(mReleaseResulFragment, false);
					findViewById(R.id.scrollview).setVisibility(View.GONE);
				} else {
					handleException(order.getExceptionCode());
				}
			} else {
				// A null reply is treated as a network failure.
				showToast(getString(R.string.net_error));
			}
		}

		@Override
		public RespReleaseOrder doTaskInBackground(Integer taskId) {
			ReqReleaseOrder req = new ReqReleaseOrder();
			req.setOrders(getOrdersVo());
			req.setOperateType("add");
			// Customer id and token come from the current UserManager session.
			req.setCustomerId(mUserManager.getCustomerId());
			req.setToken(mUserManager.getToken());
			// The request is serialised to JSON and its bytes posted; the reply is parsed into
			// RespReleaseOrder.
			return HttpClient.postForObject("https://api.trade.example/v1/member/publishOrders",
					RespReleaseOrder.class, JsonUtils.toJson(req).getBytes());
		}

	};
	/**
	 * Shared by all three pickers: each show method dims the window to 0.6, and this restores full
	 * opacity when the popup closes.
	 */
	private PopupWindow.OnDismissListener onDismissListener=new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	};
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.tv_hint:
				jumpToActivity(EnterpriseInfoActivity.class, false);
				break;
			// Signed out goes to the user screen; certify 1 validates and publishes; certify 2 or
			// no company goes to enterprise info; any other certify does nothing here, and
			// onResume disables the button in that case.
			case R.id.btn_release:
				if(mUserInfo==null){
					intent=new Intent(ReleaseOrderAcitivity.this,UserMainActivity.class);
					startActivity(intent);
				}else if(mCompanyVo!=null){
					if (mCompanyVo.getCertify() == 1) {
						checkData();
					} else if (mCompanyVo.getCertify() == 2) {
						jumpToActivity(EnterpriseInfoActivity.class, false);
					}
				}else{
					jumpToActivity(EnterpriseInfoActivity.class, false);
				}
				break;
			case R.id.view_release_varieties:
				DeviceUtil.closeBoard(ReleaseOrderAcitivity.this);
				showVarietiesPopuwindow(mSelOption1, mSelOption2);
				break;
			case R.id.view_release_price_type:
				DeviceUtil.closeBoard(ReleaseOrderAcitivity.this);
				showPriceTypePopuwindow(mSelPriceType);
				break;
			case R.id.view_release_place_of_delivery:
				intent=new Intent(ReleaseOrderAcitivity.this,
						AddressSelectActivity.class);
				// Request code 1 is matched in onActivityResult to read the chosen address.
				startActivityForResult(intent, 1);
				break;
			case R.id.view_release_msg_validity:
				DeviceUtil.closeBoard(ReleaseOrderAcitivity.this);
				showTimePopuwindow();
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_release_purchase_layout;
	}
	@Override
	public int getFragmentContentView() {
		return R.id.fragment_content_view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserManager = UserManager.getInstance(getApplicationContext());
		mValueVo = CategoryData.createPriceTypeOption();
		mType = getIntent().getIntExtra("type", 1);
		if (mType == 1) {
			setHeadTitle(R.string.send_purchase);
		} else {
			setHeadTitle(R.string.send_supply);
		}
		setLeftView(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mTvHint = (TextView) findViewById(R.id.tv_hint);
		mTvHint.setOnClickListener(onClickListener);
		mBtnRelease = (Button) findViewById(R.id.btn_release);
		mBtnRelease.setOnClickListener(onClickListener);

		mTvPlaceDelivery = (TextView) findViewById(R.id.tv_release_place_of_delivery);
		mTvPriceType = (TextView) findViewById(R.id.tv_release_price_type);
		mTvVarieties = (TextView) findViewById(R.id.tv_release_varieties);
		mTvMsgValidity = (TextView) findViewById(R.id.tv_release_msg_validity);
		findViewById(R.id.view_release_varieties).setOnClickListener(onClickListener);
		findViewById(R.id.view_release_price_type).setOnClickListener(onClickListener);
		findViewById(R.id.view_release_msg_validity).setOnClickListener(onClickListener);
		findViewById(R.id.view_release_place_of_delivery).setOnClickListener(onClickListener);
		mEtContact = (EditText) findViewById(R.id.et_release_contact);
		mEtContactPhone = (EditText) findViewById(R.id.et_release_contact_phone);
		mEtManufacturers = (EditText) findViewById(R.id.et_release_manufacturers);
		mEtNum = (EditText) findViewById(R.id.et_release_num);
		mEtPrice = (EditText) findViewById(R.id.et_release_price);
		mEtspecifications = (EditText) findViewById(R.id.et_release_specifications);
		mEtStarege = (EditText) findViewById(R.id.et_release_strage);
		// Time picker is built once; the chosen date is formatted into the validity field, and
		// getOrdersVo converts that text back with toValidDate.
		pwTime = new TimePopupWindow(this, TimePopupWindow.Type.ALL);
		// 时间选择后回调
		pwTime.setOnDismissListener(onDismissListener);
		pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {
				mTvMsgValidity.setText(StringUtils.formatDate(date));
			}
		});
		// Starts the background load of the category lists used by the variety picker.
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// User and company are read again on every resume, so changes made on the login or
		// enterprise screens show on return.
		mUserManager = UserManager.getInstance(getApplicationContext());
		mUserInfo=mUserManager.getUserInfo();
		if(mUserInfo!=null){
			mCompanyVo=mUserInfo.getCompanyVo();
			if(mCompanyVo!=null){
				if (mCompanyVo.getCertify() == 1) {
					setBtnEnabled(true);
					// Contact fields are prefilled only for certify 1, and only while empty, so
					// edits survive a return from the pickers. nullToEmpty keeps a null nickname
					// or mobile from being shown.
					if (StringUtils.isTextEmpty(mEtContact)) {
						mEtContact.setText(StringUtils.nullToEmpty(mUserInfo.getNickname()));
					}
					if (StringUtils.isTextEmpty(mEtContactPhone)) {
						mEtContactPhone.setText(StringUtils.nullToEmpty(mUserInfo.getMobile()));
					}
					mTvHint.setVisibility(View.GONE);
				} else if (mCompanyVo.getCertify() == 2) {
					setBtnEnabled(true);
					mTvHint.setVisibility(View.VISIBLE);
					mTvHint.setText(getString(R.string.hint_common_enterprise_su,"审核不通过"));
				}else{
					setBtnEnabled(false);
					mTvHint.setVisibility(View.VISIBLE);
					mTvHint.setText(getString(R.string.hint_common_enterprise_su,"审核中"));
				}	
			}else{
				// No company yet: publishing stays enabled, and a click leads to enterprise info.
				setBtnEnabled(true);
				mTvHint.setVisibility(View.VISIBLE);
				mTvHint.setText(R.string.hint_common_enterprise1);
			}
		}else{
			// Signed out: only the hint is hidden and the button is left as it was; a click opens
			// the user screen.
			mTvHint.setVisibility(View.GONE);
		}
	}
	/**
	 * Pairs the enabled state with a matching background, so a disabled button also looks
	 * disabled.
	 */
	private void setBtnEnabled(boolean enabled) {
		if (enabled) {
			mBtnRelease.setEnabled(true);
			mBtnRelease.setBackgroundResource(R.drawable.fillet_button_bg);
		} else {
			mBtnRelease.setEnabled(false);
			mBtnRelease.setBackgroundResource(R.drawable.rectangle_color_sx);
		}
	}
	
	/**
	 * 开个线程,初始化数据
	 */
	private void initData() {
		// The progress bar covers the load and is stopped on the UI thread once fillProductLists
		// returns.
		startProgressBar(null,null);
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// Fills both lists in place on a pool thread; options2Items holds one list of
				// second-level names per first-level entry, at the same index.
				CategoryData.fillProductLists(getApplicationContext(),
						options1Items, options2Items);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						stopProgressBar();
					}
				});
			}
		});
	}

	final void showTimePopuwindow() {
		// Opens at the bottom with the current date preselected, then dims the window until
		// onDismissListener restores it.
		pwTime.showAtLocation(findViewById(R.id.view), Gravity.BOTTOM, 0, 0,
				new Date());
		backgroundAlpha(0.6f);
	}

	final void showVarietiesPopuwindow(int op1, int op2) {
		// Reloads when a previous load left either list empty. The load fills the lists on a pool
		// thread, so the picker opens on a later tap, once they are filled.
		if (options1Items.isEmpty() || options2Items.isEmpty()) {
			// The load finishes on a pool thread, so this tap opens nothing and the user must tap
			// again.
			initData();
			return;
		}
		// Built on first use only; later calls reuse the popup and its listener.
		if (pwOptions == null) {
			pwOptions = new OptionsPopupWindow(this);
			pwOptions.setOnDismissListener(onDismissListener);
			pwOptions.setPicker(options1Items, options2Items, true);
			pwOptions
					.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
						@Override
						public void onOptionsSelect(int options1, int option2,
								int option3) {
							// Indices are kept for reopening; the shown text joins both levels
							// with a bar, so first-level "A" and second-level "B" give "A|B",
							// while varieties keeps only "B".
							mSelOption1 = options1;
							mSelOption2 = option2;
							varieties = options2Items.get(options1).get(option2);
							mTvVarieties.setText(new StringBuilder()
									.append(options1Items.get(options1))
									.append("|").append(varieties).toString());
						}
					});
		}
		// Preselects the last chosen pair.
		pwOptions.setSelectOptions(op1, op2);
		pwOptions.showAtLocation((View) findViewById(R.id.view), Gravity.BOTTOM, 0, 0);
		backgroundAlpha(0.6f);
	}

	/**
	 * Checks run in a fixed order, and the first that fails shows its toast and stops; only when
	 * all pass does release start publishing, and name supplies the order word used in the
	 * messages.
	 */
	final void checkData() {
		String name;
		if (mType == 1) {
			name = "采购";
		} else {
			name = "现货";
		}
		// Variety, price type, delivery place and validity are display fields, so an empty one
		// means that picker or screen was never used.
		if (StringUtils.isTextEmpty(mTvVarieties)) {
			showToast(new StringBuilder().append(name).append("的品种不能为空！").toString());
		} else if (StringUtils.isTextEmpty(mEtNum)) {
			showToast(new StringBuilder().append(name).append("的数量不能为空！").toString());
		} else if (StringUtils.toDoubleOrZero(StringUtils.getTextString(mEtNum)) <= 0) {
			// Text that is no number, such as a lone ".", counts as 0.
			showToast(new StringBuilder().append(name).append("的数量要大于0！").toString());
		} else if (StringUtils.isTextEmpty(mEtPrice)) {
			showToast(new StringBuilder().append(name).append("的价格不能为空！").toString());
		} else if (StringUtils.isTextEmpty(mTvPriceType)) {
			showToast(new StringBuilder().append(name).append("的价格类型不能为空！").toString());
		} else if (StringUtils.isTextEmpty(mTvPlaceDelivery)) {
			showToast("交货地不能为空！");
		} else if (StringUtils.isTextEmpty(mEtContact)) {
			showToast("联系人不能为空！");
		} else if (StringUtils.isTextEmpty(mEtContactPhone)) {
			showToast("联系人电话不能为空！");
		} else if (StringUtils.isTextEmpty(mTvMsgValidity)) {
			showToast(new StringBuilder().append(name).append("的信息有效期不能为空！").toString());
		} else {
			release();
		}
	}

	/**
	 * Builds the order from the form; it dereferences the address objects and uses varieties,
	 * which only a returned address and a picked variety set, so it must run after checkData has
	 * passed.
	 */
	protected OrdersVo getOrdersVo() {
		OrdersVo order = new OrdersVo();
		order.setType(String.valueOf(mType));
		// The product code is looked up from the second-level name alone.
		order.setProductType(CategoryData.getLevel3Code(getApplicationContext(), varieties));
		order.setManufactorName(StringUtils.getTextString(mEtManufacturers));
		order.setSpecifications(StringUtils.getTextString(mEtspecifications));
		// checkData has made sure the quantity is a number above 0.
		order.setOrderAmount(Double.valueOf(StringUtils.getTextString(mEtNum)));
		order.setPrice(StringUtils.getTextString(mEtPrice));
		// Price type is sent as the code mValueVo gives for the shown text.
		order.setPriceType(mValueVo.getCode(StringUtils.getTextString(mTvPriceType)));
		order.setProvinceId(provinceVo.getId());
		order.setCityId(cityVo.getId());
		order.setDistrictId(regionVo.getId());
		// The storage field fills the address, while the delivery place goes only as the three
		// ids.
		order.setAddress(StringUtils.getTextString(mEtStarege));
		order.setContactPerson(StringUtils.getTextString(mEtContact));
		order.setContactPhone(StringUtils.getTextString(mEtContactPhone));
		order.setValidDate(StringUtils
				.toValidDate(StringUtils.getTextString(mTvMsgValidity)));
		order.setSubType(1);
		return order;
	}

	private void release() {
		// Asks the task manager to cancel id 1010 before running the publish task under the same
		// id.
		getTaskManager().cancelTask(1010);
		getTaskManager().execute(asynTaskListener, 1010);
	}

	final void showPriceTypePopuwindow(int op1) {
		// The item list is built once from mValueVo's child values in order, so picker index i
		// matches child i; with no mValueVo it stays empty.
		if (optionsPriceTyepItems==null){
			optionsPriceTyepItems = new ArrayList<String>();
			if(mValueVo!=null){
				for (int i = 0; i < mValueVo.getChildValueList().size(); i++) {
					optionsPriceTyepItems.add(mValueVo.getChildValueList().get(i).getValue());
				}
			}
		}
		// Built on first use and then reused, like the variety popup.
		if (pwPriceType == null){
			pwPriceType = new OptionsPopupWindow(this);
			pwPriceType.setOnDismissListener(onDismissListener);
			pwPriceType.setPicker(optionsPriceTyepItems);
			pwPriceType.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

				@Override
				public void onOptionsSelect(int options1, int option2, int options3) {
					mSelPriceType=options1;
					// Shows the child value at the chosen index, the text getOrdersVo later maps
					// back to a code.
					mTvPriceType.setText(mValueVo.getChildValueList().get(options1).getValue());
				}
			});
		}
		pwPriceType.setSelectOptions(op1);
		pwPriceType.showAtLocation((View) findViewById(R.id.view), Gravity.BOTTOM, 0, 0);
		backgroundAlpha(0.6f);
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result is handled, so a cancelled address screen leaves the earlier choice in
		// place.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				provinceVo = (ProvinceVo) data.getSerializableExtra("province");
				cityVo = (CityVo) data.getSerializableExtra("city");
				regionVo = (RegionVo) data.getSerializableExtra("region");
				// When the city name already starts with the province name, the city is left out:
				// province P, city "P City" and region R show "PR", while province P, city C and
				// region R show "PCR".
				if(cityVo.getName().startsWith(provinceVo.getName())){
					mTvPlaceDelivery.setText(new StringBuilder()
							.append(provinceVo.getName())
							.append(regionVo.getName()).toString());
				}else{
					mTvPlaceDelivery.setText(new StringBuilder()
							.append(provinceVo.getName())
							.append(cityVo.getName())
							.append(regionVo.getName()).toString());
				}
				break;
			default:
				break;
			}
		}
	}
}
