/*
 * Lets the user view and edit a company profile (nickname, company name, main variety, category,
 * address and three certificate images) and submit it to the server. onCreate fills the form from
 * the cached UserInfo, then runs fetch task 1011, whose success result updates both the cache and
 * the form through setCompanyView. All clicks go through one listener: the category opens a
 * picker, the address launches AddressSelectActivity (request 1), and each image view sets
 * selectIndex before opening the photo popup, whose camera (request 2) or album (request 3) result
 * onActivityResult decodes into the matching bitmap field. Save validates the form, then task 1010
 * builds the request with getReq in the background and posts it only when something changed. Once
 * certify equals 1, only save and confirm clicks still act, and the company name is disabled.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.CityVo;
import com.valsavel.chemistry.entry.CompanyVo;
import com.valsavel.chemistry.entry.FileVo;
import com.valsavel.chemistry.entry.ProvinceVo;
import com.valsavel.chemistry.entry.RegionVo;
import com.valsavel.chemistry.entry.UserInfo;
import com.valsavel.chemistry.entry.ValueVo;
import com.valsavel.chemistry.entry.req.BaseReqModel;
import com.valsavel.chemistry.entry.req.ReqAddEditCompany;
import com.valsavel.chemistry.entry.resp.RespCompanyInfo;
import com.valsavel.chemistry.framework.AppFileHelper;
import com.valsavel.chemistry.framework.BackgroundTask;
import com.valsavel.chemistry.framework.BackgroundTaskCallback;
import com.valsavel.chemistry.framework.BitmapUtils;
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.LogUtil;
import com.valsavel.chemistry.framework.PopupUtils;
import com.valsavel.chemistry.framework.CategoryData;
import com.valsavel.chemistry.framework.RegionDbHelper;
import com.valsavel.chemistry.framework.StringUtils;
import com.valsavel.chemistry.framework.UserManager;
import com.valsavel.chemistry.picker.OptionsPopupWindow;
import com.valsavel.chemistry.picker.OptionsPopupWindow.OnOptionsSelectListener;

import java.util.ArrayList;

/**
 * 企业信息设置页面
 */
public class EnterpriseInfoActivity extends BaseActivity {

	// 企业名称
	private EditText mEtEnName;
	// 主营品种
	private EditText mEtMainVariety;
	// 您的称呼
	private EditText mEtYourName;
	// 企业地址
	private TextView mTvEnAdd;
	// 企业类别
	TextView mTvEnType;
	// 营业执照
	private ImageView mIvBusinesslicense;
	// 组织机构代码证
	private ImageView mIvOrganization;
	// 税务登记证
	private ImageView mIvTax;
	// 图片右边的状态 认证中 认证成功 认证失败
	private TextView mTvStatus;
	// 状态信息
	private TextView mTvStatusMsg;
	// 保存
	private Button mBtnSave;
	/**
	 * Certificate slot that the next picked image fills: 1 business license, 2 organization code,
	 * 3 tax registration. It is set just before showPhotoPopu and read when the camera or album
	 * result arrives.
	 */
	int selectIndex = 0;
	// 保存成功的提示
	private PopupWindow mHintPopupWindow;
	// 图片选择弹窗
	private PopupWindow mSPPopupWindow;

	// 用户中心管理器
	UserManager mUserManager;

	// 企业类别
	ValueVo mValueVo;

	/**
	 * These three are set together only by the address result (request 1); while provinceVo is
	 * null, getCompanyInfo falls back to the ids of the loaded company.
	 */
	private ProvinceVo provinceVo;
	private CityVo cityVo;
	private RegionVo regionVo;
	/**
	 * Captured by saveCompany before the save task starts; getReq compares it with the cached
	 * nickname, so getReq relies on saveCompany having run first.
	 */
	private String mNickName;
	/**
	 * Created once on first use and then reused; its dismiss listener, picker data and select
	 * listener are attached only at creation.
	 */
	private OptionsPopupWindow pwOptions;
	private RegionDbHelper mDbHelper;
	/**
	 * Non-null only after the user picks a new image in this screen; getCompanyInfo attaches each
	 * one as an upload, and getReq counts any of them as a change.
	 */
	private Bitmap mlicenseBitmap;
	private Bitmap mOrgBitmap;
	private Bitmap mTaxBitmap;

	/**
	 * File path made for the camera capture, kept so the request 2 result can decode the photo
	 * from it.
	 */
	String mImgPath;

	// 新增或修改
	private String operateType = "add";

	/**
	 * Category labels, built once in the same order as mValueVo's child list, so a picker index
	 * maps straight back to getChildValueList().get(index).
	 */
	private ArrayList<String> options1Items = null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_enterprise_layout;
	}

	// 点击监听事件
	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Save and confirm always act; every other id is handled only while the company is
			// unloaded or its certify value is null or not 1.
			int i = v.getId();
			if (i == R.id.btn_save) {
				saveCompany();
			} else if (i == R.id.btn_confirm) {
				// Confirm belongs to the save-success hint: it hides the hint and closes the
				// screen.
				dismissHint();
				finish();

			} else if (mCompanyVo == null || mCompanyVo.getCertify() == null
					|| mCompanyVo.getCertify() != 1) {
				// 没有通过认证的才执行以下点击事件
				switch (v.getId()) {
				case R.id.view_enterprise_type:
					// 企业选择
					showEnterisePopuwindow(mTypeSelect);
					break;
				case R.id.view_enterprise_address:
					// 地址选择
					// 选择地址
					Intent intent = new Intent(EnterpriseInfoActivity.this,
							AddressSelectActivity.class);
					// Request code 1 is matched by the address branch in onActivityResult.
					startActivityForResult(intent, 1);

					break;
				case R.id.iv_business_license:// 营业执照
					selectIndex = 1;
					showPhotoPopu();
					break;
				case R.id.iv_organization:// 组织机构代码证
					selectIndex = 2;
					showPhotoPopu();
					break;
				case R.id.iv_tax_registration_certificate:// 税务登记证
					selectIndex = 3;
					showPhotoPopu();
					break;
				case R.id.btn_cancel:
					dismissSPPopupWindow();
					break;
				case R.id.btn_form_spicture:
					dismissSPPopupWindow();
					// A null path is treated as no external storage, so the camera is not started;
					// otherwise request code 2 is used and the path stays in mImgPath for the
					// result.
					mImgPath = AppFileHelper.createPngFilePath();
					if (mImgPath != null) {
						startCamera(2, mImgPath);
					} else {
						showToast(getString(R.string.error_no_sdcard));
					}
					break;
				case R.id.btn_from_ablum:
					dismissSPPopupWindow();
					// Request code 3 is handled by the album branch in onActivityResult.
					startLocalAlbumByType(3);
					break;
				default:
					break;
				}

			}

		}
	};

	/**
	 * Save task. In the background, getReq either returns null, which becomes a local response
	 * with code "-100" that onResult silently ignores, or returns a request that is posted as
	 * JSON. On "success" the returned company and nickname replace the cached ones, the cache is
	 * persisted and the hint is shown. Other codes go to submitFail, and a null result shows the
	 * network error toast.
	 */
	BackgroundTaskCallback<RespCompanyInfo> asynTaskListener = new BackgroundTaskCallback<RespCompanyInfo>() {

		@Override
		public boolean preExecute(BackgroundTask<RespCompanyInfo> taskContext,
				Integer taskId) {
			startProgressBar(null, null);
			return true;
		}

		@Override
		public void onResult(Integer taskId, RespCompanyInfo result) {
			stopProgressBar();
			if (result != null) {
				if ("success".equals(result.getReturnCode())) {
					mUserManager.getUserInfo().setCompanyVo(result.getCompany());
					mUserManager.getUserInfo().setNickname(result.getNickname());
					mUserManager.saveUserInfo();
					showHint();
				} else if ("-100".equals(result.getReturnCode())) {
					// 没有做任何修改
				} else {
					submitFail(result.getExceptionCode());
				}
			} else {
				showToast(getString(R.string.net_error));
			}
		}

		@Override
		public RespCompanyInfo doTaskInBackground(Integer taskId) {

			// getReq reads the form and the bitmap fields from this background call.
			ReqAddEditCompany req = getReq();

			if (req == null) {
				RespCompanyInfo result = new RespCompanyInfo();
				result.setReturnCode("-100");
				return result;
			} else {
				return HttpClient.postForObject("https://api.chemtrade.example/v1/company/save",
						RespCompanyInfo.class,
						JsonUtils.toJson(req).getBytes());
			}
		}
	};
	/**
	 * Fetch task: posts only the customer id and token. A success carrying a company overwrites
	 * the cache and redraws the form. A success without a company leaves the form as filled from
	 * the cache, and other codes go to handleException.
	 */
	private BackgroundTaskCallback<RespCompanyInfo> asynTaskListenerInfo = new BackgroundTaskCallback<RespCompanyInfo>() {

		@Override
		public boolean preExecute(BackgroundTask<RespCompanyInfo> taskContext,
				Integer taskId) {
			startProgressBar(null, null);
			return true;
		}

		@Override
		public void onResult(Integer taskId, RespCompanyInfo result) {
			stopProgressBar();
			if (result != null) {
				if ("success".equals(result.getReturnCode())) {
					if (result.getCompany() != null) {
						mUserManager.getUserInfo().setCompanyVo(
								result.getCompany());
						mUserManager.getUserInfo().setNickname(
								result.getNickname());
						mUserManager.saveUserInfo();
						setCompanyView(result.getCompany());
					}
				} else {
					handleException(result.getExceptionCode());
				}
			} else {
				showToast(getString(R.string.net_error));
			}

		}

		@Override
		public RespCompanyInfo doTaskInBackground(Integer taskId) {
			BaseReqModel req = new BaseReqModel();

			req.setCustomerId(mUserManager.getCustomerId());
			req.setToken(mUserManager.getToken());
			return HttpClient.postForObject("https://api.chemtrade.example/v1/company/getInfo",
					RespCompanyInfo.class, JsonUtils.toJson(req).getBytes());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both helpers and mValueVo must be ready before initView, because initView reads the
		// cached user and setCompanyView uses mDbHelper and mValueVo.
		mDbHelper = RegionDbHelper.getInstance(this.getApplicationContext());
		mUserManager = UserManager.getInstance(this.getApplicationContext());
		// 企业类别
		mValueVo = CategoryData.createEnterpriseTypeOption();
		setHeadTitle(R.string.enterprise_information);
		setLeftView(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The form is first filled from the cached data, then refreshed when the fetch task
		// returns.
		initView();

		// 启动请求
		startEnterpriseInfoTask();
	}

	/**
	 * Picker index of the current category. It is set by a picker selection or by codeToIndex when
	 * a company loads, and is passed in so the picker opens on it.
	 */
	int mTypeSelect = 0;

	/**
	 * The parameter shadows the selectIndex field and is only the picker's starting position. The
	 * background is dimmed to 0.6 while the picker is open, and onDismissListener restores it.
	 */
	final void showEnterisePopuwindow(int selectIndex) {
		if (options1Items == null) {
			options1Items = new ArrayList<String>();
			if (mValueVo != null) {
				// If mValueVo is null the list stays empty and the picker shows no options.
				for (int i = 0; i < mValueVo.getChildValueList().size(); i++) {
					options1Items.add(mValueVo.getChildValueList().get(i)
							.getValue());
				}
			}
		}

		if (pwOptions == null) {
			pwOptions = new OptionsPopupWindow(this);
			// 设置窗口退出监听背景颜色变回正常
			pwOptions.setOnDismissListener(onDismissListener);
			// 装载数据
			pwOptions.setPicker(options1Items);
			// 监听选中的点击事件
			pwOptions.setOnoptionsSelectListener(new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int option2,
						int options3) {
					mTypeSelect = options1;
					mTvEnType.setText(mValueVo.getChildValueList()
							.get(options1).getValue());
				}
			});
		}
		// Applied on every show, so the picker reopens on the last chosen or loaded category.
		pwOptions.setSelectOptions(selectIndex);
		pwOptions.showAtLocation((View) findViewById(R.id.view_enterprise_type),
				Gravity.BOTTOM, 0, 0);
		backgroundAlpha(0.6f);
	}

	// 弹窗关闭时恢复背景
	private OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

		@Override
		public void onDismiss() {
			// Shared by the category picker, the photo popup and the hint, so closing any of them
			// restores full background opacity.
			backgroundAlpha(1f);
		}
	};

	/**
	 * Wires only the form views here; the photo popup and hint buttons are wired when those popups
	 * are first built.
	 */
	private void initView() {
		mEtYourName = (EditText) findViewById(R.id.et_your_call);
		mEtMainVariety = (EditText) findViewById(R.id.et_main_variety);
		mEtEnName = (EditText) findViewById(R.id.et_enterprise_name);
		mTvEnAdd = (TextView) findViewById(R.id.tv_enterprise_address);
		mTvEnType = (TextView) findViewById(R.id.tv_enterprise_type);
		mTvStatus = (TextView) findViewById(R.id.tv_status);
		mIvBusinesslicense = (ImageView) findViewById(R.id.iv_business_license);
		mIvOrganization = (ImageView) findViewById(R.id.iv_organization);
		mIvTax = (ImageView) findViewById(R.id.iv_tax_registration_certificate);
		mBtnSave = (Button) findViewById(R.id.btn_save);
		mBtnSave.setOnClickListener(onClickListener);

		// 添加点击事件
		findViewById(R.id.view_enterprise_type).setOnClickListener(
				onClickListener);

		findViewById(R.id.view_enterprise_address).setOnClickListener(
				onClickListener);
		findViewById(R.id.iv_business_license).setOnClickListener(
				onClickListener);
		findViewById(R.id.iv_organization).setOnClickListener(onClickListener);
		findViewById(R.id.iv_tax_registration_certificate).setOnClickListener(
				onClickListener);

		mTvStatusMsg = (TextView) findViewById(R.id.tv_status_msg);

		// The nickname comes from the cache; setCompanyView does nothing visible when the cached
		// company is null.
		UserInfo userInfo = mUserManager.getUserInfo();
		mEtYourName.setText(StringUtils.nullToEmpty(userInfo.getNickname()));

		setCompanyView(userInfo.getCompanyVo());
	}

	// 企业信息回调之后再视图中显示
	final void setCompanyView(CompanyVo companyVo) {

		// The company is stored even when null. A non-null company switches operateType to "edit",
		// while "add" is kept otherwise; neither the name field nor operateType is reset by a
		// later call.
		this.mCompanyVo = companyVo;

		if (companyVo != null) {
			operateType = "edit";
			// 是否认证通过
			if (companyVo.getCertify() != null && companyVo.getCertify() == 1) {
				// 认证成功后就不能修改企业名称
				mEtEnName.setEnabled(false);
			}
			// 主营品种
			mEtMainVariety.setText(StringUtils.nullToEmpty(companyVo
					.getMainVariety()));
			// 企业名称
			mEtEnName.setText(StringUtils.nullToEmpty(companyVo.getName()));
			// 营业执照

			if (!StringUtils.isBlank(companyVo.getLicense())) {
				// Each image is loaded from the stored string only when it is non-blank. Loaded
				// images do not fill the bitmap fields, so they are not uploaded again.
				getImageFetcher().loadImage(companyVo.getLicense(),
						mIvBusinesslicense);
			}

			if (!StringUtils.isBlank(companyVo.getOrgCodeCert())) {
				getImageFetcher().loadImage(companyVo.getOrgCodeCert(),
						mIvOrganization);
			}
			if (!StringUtils.isBlank(companyVo.getTaxRegisterCert())) {
				getImageFetcher()
						.loadImage(companyVo.getTaxRegisterCert(), mIvTax);
			}
			// 企业类别
			if (!StringUtils.isBlank(companyVo.getType())) {
				// The stored type code is turned into both the picker index and the displayed
				// label.
				mTypeSelect = mValueVo.codeToIndex(companyVo.getType());
				mTvEnType.setText(StringUtils.nullToEmpty(mValueVo
						.codeToValue(companyVo.getType())));
			}
			// 企业地址 显示
			CityVo city = mDbHelper.getCityWithRegions(companyVo.getCityId());
			// Stays null when the city id is not in the local region database, and then the
			// address view keeps its earlier text.
			String add = null;
			if (city != null) {
				ProvinceVo provinceVo = mDbHelper.getProvinceById(city
						.getProvinceId());
				String provinceName = "";
				if (provinceVo != null) {
					provinceName = provinceVo.getName();
				}

				// Province, city and region names are joined with no separator, and the region is
				// found by the district id parsed with Integer.valueOf. For example, province "P",
				// city "C" and region "R" give "PCR"; a missing province adds "".
				add = provinceName
						+ city.getName()
						+ city.getRegionName(Integer.valueOf(companyVo
								.getDistrictId()));
			}
			if (!StringUtils.isBlank(add)) {
				mTvEnAdd.setText(add);
			}

			// Certify 0 shows in progress, 1 success, and 2 failure together with the certify
			// comment. Any other value makes the status view visible without changing its text or
			// color.
			if (companyVo.getCertify() != null) {
				mTvStatus.setVisibility(View.VISIBLE);
				switch (companyVo.getCertify()) {
				case 0:
					mTvStatus.setTextColor(getResources()
							.getColor(R.color.bg_8));
					mTvStatus.setText(R.string.certifying);
					// 认证中
					break;
				case 1:
					mTvStatus.setTextColor(getResources().getColor(
							R.color.normal_btn_bg));
					mTvStatus.setText(R.string.certify_success);
					break;
				case 2:
					// 认证失败
					mTvStatus.setTextColor(getResources()
							.getColor(R.color.bg_8));
					mTvStatus.setText(R.string.certify_fail);
					mTvStatusMsg.setVisibility(View.VISIBLE);
					mTvStatusMsg.setText(StringUtils.nullToEmpty(companyVo
							.getCertifyComment()));
					break;

				default:
					break;
				}
			}

		}
	}

	/**
	 * 显示选择从照片库还是拍照的PopupWindow ，在点击拍照后将imgPath保存后通过结果回调来使用拍照路径 并显示到界面上
	 */
	final void showPhotoPopu() {
		// Built once; its three buttons route into onClickListener, where they sit inside the
		// not-certified branch.
		if (mSPPopupWindow == null) {
			View layout = LayoutInflater.from(
					EnterpriseInfoActivity.this.getApplicationContext())
					.inflate(R.layout.popupwindow_select_photo_layout, null);
			layout.findViewById(R.id.btn_form_spicture).setOnClickListener(
					onClickListener);
			layout.findViewById(R.id.btn_from_ablum).setOnClickListener(
					onClickListener);
			layout.findViewById(R.id.btn_cancel).setOnClickListener(
					onClickListener);
			mSPPopupWindow = PopupUtils.createPopupWindow(layout);
			mSPPopupWindow.setOnDismissListener(onDismissListener);
		}

		// Dims the background first; the shared dismiss listener restores it.
		backgroundAlpha(0.6f);
		// 弹窗在屏幕底部显示
		mSPPopupWindow.showAtLocation((View) findViewById(R.id.common_head_view),
				Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 关闭 图片选择弹窗
	 */
	final void dismissSPPopupWindow() {

		// Dismissing only when the popup is showing lets cancel and both picture choices call this
		// without checking first.
		if (mSPPopupWindow != null && mSPPopupWindow.isShowing()) {
			mSPPopupWindow.dismiss();
		}
	}

	/**
	 * 保存成功的提示弹出框
	 */
	final void showHint() {

		// Built once, so whether tv_title2 is hidden depends on the certify value at first display
		// only.
		if (mHintPopupWindow == null) {
			View layout = LayoutInflater.from(
					EnterpriseInfoActivity.this.getApplicationContext())
					.inflate(R.layout.layout_hint, null);

			layout.findViewById(R.id.btn_confirm).setOnClickListener(
					onClickListener);
			if (mCompanyVo != null && mCompanyVo.getCertify() != null
					&& mCompanyVo.getCertify() == 1) {
				layout.findViewById(R.id.tv_title2)
						.setVisibility(View.GONE);
			}
			mHintPopupWindow = PopupUtils.createPopupWindowNoBackground(layout);
			mHintPopupWindow.setOnDismissListener(onDismissListener);
		}

		backgroundAlpha(0.6f);
		// 弹窗在屏幕底部显示
		mHintPopupWindow.showAtLocation((View) findViewById(R.id.common_head_view),
				Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 关闭 提示弹窗
	 */
	final void dismissHint() {

		if (mHintPopupWindow != null && mHintPopupWindow.isShowing()) {
			mHintPopupWindow.dismiss();
		}
	}

	/**
	 * 保存账户信息
	 */
	protected void saveCompany() {
		// The fields are checked in order: your name, company name, category, main variety,
		// address. The first empty one shows the no_null toast with its label and stops; only a
		// fully filled form is committed. Category and address are read from TextViews, so a
		// picker or address choice is required first.
		mNickName = mEtYourName.getText().toString();
		if (mNickName != null && !"".equals(mNickName)) {
			String enterpriseName = mEtEnName.getText().toString();
			if (enterpriseName != null && !"".equals(enterpriseName)) {
				String enterpriseType = StringUtils.getTextString(mTvEnType);
				if (enterpriseType != null && !"".equals(enterpriseType)) {
					String mainVariety = StringUtils.getTextString(mEtMainVariety);
					if (mainVariety != null && !"".equals(mainVariety)) {
						String enterpiseAddress = StringUtils
								.getTextString(mTvEnAdd);
						if (enterpiseAddress != null
								&& !"".equals(enterpiseAddress)) {

							commitCompanyInfo();

						} else {
							showToast(getString(R.string.no_null,
									getString(R.string.enterprise_address)));
						}

					} else {

						showToast(getString(R.string.no_null,
								getString(R.string.main_variety)));
					}

				} else {

					showToast(getString(R.string.no_null,
							getString(R.string.enterprise_type)));
				}

			} else {

				showToast(getString(R.string.no_null,
						getString(R.string.enterprise_name)));
			}
		} else {

			showToast(getString(R.string.no_null,
					getString(R.string.your_name)));
		}
	}

	// 提交企业数据
	private void commitCompanyInfo() {
		// Uses a fixed id 1010 and passes it to cancelTask before execute, so repeated saves reuse
		// one id.
		int taskId = 1010;
		getTaskManager().cancelTask(Integer.valueOf(taskId));
		getTaskManager().execute(asynTaskListener, Integer.valueOf(taskId));
	}

	// 获取企业数据
	private void startEnterpriseInfoTask() {
		int taskId = 1011;
		getTaskManager().cancelTask(Integer.valueOf(taskId));
		getTaskManager().execute(asynTaskListenerInfo, Integer.valueOf(taskId));
	}

	CompanyVo mCompanyVo;

	/**
	 * Builds a fresh CompanyVo from the form, keeping only the loaded company's id. The displayed
	 * category label is turned back into its code. Location ids come from a new address pick,
	 * otherwise from the loaded company, otherwise stay unset. Each newly picked bitmap is
	 * attached as a FileVo with operate 1 and PNG bytes.
	 */
	protected CompanyVo getCompanyInfo() {
		CompanyVo vo = new CompanyVo();
		if (mCompanyVo != null) {
			vo.setCompanyId(mCompanyVo.getCompanyId());
		}

		vo.setName(StringUtils.getTextString(mEtEnName));
		vo.setAddress(StringUtils.getTextString(mTvEnAdd));
		vo.setType(mValueVo.getCode(StringUtils.getTextString(mTvEnType)));
		vo.setMainVariety(StringUtils.getTextString(mEtMainVariety));
		if (provinceVo == null) {
			if (mCompanyVo != null) {
				vo.setProvinceId(mCompanyVo.getProvinceId());
				vo.setCityId(mCompanyVo.getCityId());
				vo.setDistrictId(mCompanyVo.getDistrictId());
			}
		} else {
			vo.setProvinceId(provinceVo.getId());
			vo.setCityId(cityVo.getId());
			vo.setDistrictId(regionVo.getId());
		}

		// 营业执照
		if (mlicenseBitmap != null) {
			FileVo file = new FileVo();
			file.setName("avatar.jpeg");
			file.setOperate(1);
			file.setData(AppFileHelper.toPngBytes(mlicenseBitmap));
			vo.setLicenseImg(file);
		}

		// 组织机构代码证
		if (mOrgBitmap != null) {
			FileVo file = new FileVo();
			file.setName("avatar.jpeg");
			file.setOperate(1);
			file.setData(AppFileHelper.toPngBytes(mOrgBitmap));
			vo.setOrgImg(file);
		}

		// 税务登记证
		if (mTaxBitmap != null) {
			FileVo file = new FileVo();
			file.setName("avatar.jpeg");
			file.setOperate(1);
			file.setData(AppFileHelper.toPngBytes(mTaxBitmap));
			vo.setTaxImg(file);
		}
		return vo;
	}

	/**
	 * 判断是否有修改，如果有就构建 ReqAddEditCompany 请求对象
	 * 
	 * @return 没有修改时返回 null
	 */
	final ReqAddEditCompany getReq() {
		// A change is found in this order: the nickname differs from the cache; there is no loaded
		// company or vo.toString() differs from the loaded one; or any new bitmap exists. Each
		// check runs only while no change has been found. The request carries operateType "add" or
		// "edit" as set by setCompanyView.
		boolean change = false;
		// mNickName is set by saveCompany, which runs before this task starts.
		if (!mNickName.equals(mUserManager.getUserInfo().getNickname())) {
			change = true;// 名称被修改
			LogUtil.logInfo("DATA", "--getReq.NAME--");
		}
		CompanyVo vo = getCompanyInfo();
		if (!change) {
			if (mCompanyVo == null || !vo.toString().equals(mCompanyVo.toString())) {
				change = true;
				LogUtil.logInfo("DATA", "--getReq.companyVo--");
			}
			if (!change
					&& (mlicenseBitmap != null || mOrgBitmap != null || mTaxBitmap != null)) {
				change = true;// 有选择图片
				LogUtil.logInfo("DATA", "--getReq.BITMAP--");
			}
		}

		ReqAddEditCompany req = null;
		if (change) {
			req = new ReqAddEditCompany();
			req.setCustomerId(mUserManager.getCustomerId());
			req.setToken(mUserManager.getToken());
			req.setNickname(mNickName);
			req.setCompany(vo);
			req.setOperateType(operateType);
		}

		return req;
	}

	/**
	 * Shows submit_fail with a reason: the two known exception codes get their own messages, and
	 * any other code, null included, gets the generic retry text.
	 */
	final void submitFail(String returnCode) {
		// 显示提交失败的原因
		mTvStatus.setVisibility(View.VISIBLE);
		mTvStatusMsg.setVisibility(View.VISIBLE);
		mTvStatus.setTextColor(getResources().getColor(R.color.bg_8));
		mTvStatus.setText(R.string.submit_fail);
		// 错误原因
		if ("CO_MSG_000001".equals(returnCode)) {
			mTvStatusMsg.setText("输入参数格式不正确！");
		} else if ("CO_MSG_000008".equals(returnCode)) {
			mTvStatusMsg.setText("上传的文件类型不支持！");
		} else {
			mTvStatusMsg.setText("提交失败,请重试！");
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed returns are ignored, so the address and images keep their previous
		// values.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// 地址返回
				// 获取地址
				provinceVo = (ProvinceVo) data.getSerializableExtra("province");
				cityVo = (CityVo) data.getSerializableExtra("city");
				regionVo = (RegionVo) data.getSerializableExtra("region");
				// Avoids repeating the province when the city name already starts with it. For
				// example, province "Ab", city "AbX" and region "R" give "AbR", while city "Cd"
				// gives "AbCdR".
				if (cityVo.getName().startsWith(provinceVo.getName())) {
					mTvEnAdd.setText(provinceVo.getName() + regionVo.getName());
				} else {
					mTvEnAdd.setText(provinceVo.getName() + cityVo.getName()
							+ regionVo.getName());
				}
				break;
			case 2:
				// 本地照相机返回
				switch (selectIndex) {
				case 1:
					// Camera photos are scaled down like album images (request 3), so several
					// full-size photos do not fill the memory.
					mlicenseBitmap = BitmapUtils.decodeScaledBitmap(mImgPath);
					mIvBusinesslicense.setImageBitmap(mlicenseBitmap);
					break;
				case 2:
					mOrgBitmap = BitmapUtils.decodeScaledBitmap(mImgPath);
					mIvOrganization.setImageBitmap(mOrgBitmap);
					break;
				case 3:
					mTaxBitmap = BitmapUtils.decodeScaledBitmap(mImgPath);
					mIvTax.setImageBitmap(mTaxBitmap);
					break;

				default:
					break;
				}
				break;
			case 3:
				// 相册选择图片回调
				if (data != null) {
					Bitmap mBitmap = BitmapUtils
							.decodeScaledBitmap(BitmapUtils.getImagePath(this,
									data.getData()));
					if (mBitmap != null) {
						switch (selectIndex) {
						case 1:
							mlicenseBitmap = mBitmap;
							mIvBusinesslicense
									.setImageBitmap(mlicenseBitmap);
							break;
						case 2:
							mOrgBitmap = mBitmap;
							mIvOrganization.setImageBitmap(mOrgBitmap);
							break;
						case 3:
							mTaxBitmap = mBitmap;
							mIvTax.setImageBitmap(mTaxBitmap);
							break;
						default:
							break;
						}
					} else {
						showToast("读取图片失败");
					}
				}
				break;
			}
		}
	}

}
