/*
 * Shows a purchase order passed in the intent extra "obj" and lets a signed-in user whose company
 * is certified offer to supply part of it. onCreate fills the views from the order and starts task
 * 1013, which asks the server for the quantity still open. onResume reloads the user and company
 * state each time to decide whether the release button is enabled and which hint shows. Release
 * validates the typed quantity against mSurplus and shows a confirmation popup; its confirm button
 * starts task 1014, which posts the offer and shows a result fragment on success. A second popup
 * shares the order link through WeChat, QQ or the SINA platform.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.CompanyVo;
import com.valsavel.chemistry.entry.OrdersSubVo;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.UserInfo;
import com.valsavel.chemistry.entry.req.ReqOrderSurplus;
import com.valsavel.chemistry.entry.req.ReqReleaseOrderSub;
import com.valsavel.chemistry.entry.resp.BaseResp;
import com.valsavel.chemistry.entry.resp.RespOrderSurplus;
import com.valsavel.chemistry.framework.BitmapUtils;
import com.valsavel.chemistry.framework.HttpClient;
import com.valsavel.chemistry.framework.JsonUtils;
import com.valsavel.chemistry.framework.LogUtil;
import com.valsavel.chemistry.framework.PopupUtils;
import com.valsavel.chemistry.framework.ReleaseSubResultFragment;
import com.valsavel.chemistry.framework.ShareMedia;
import com.valsavel.chemistry.framework.StringUtils;
import com.valsavel.chemistry.framework.BackgroundTaskCallback;
import com.valsavel.chemistry.framework.BackgroundTask;
import com.valsavel.chemistry.framework.UserManager;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

public class PurchaseDetailActicity extends BaseActivity {

	/**
	 * Used only for the log line in showCheckInfo.
	 */
	private static final String TAG = PurchaseDetailActicity.class
			.getSimpleName();
	private Button mBtnRelease;
	private TextView mTvHint;
	private EditText mEtSupplyNum;
	private EditText mEtNode;
	/**
	 * Callback for task 1013. doTaskInBackground posts the order id, and onResult copies
	 * amountSurplus into mSurplus, the upper bound checkInfo enforces. A null response shows the
	 * network error toast. A non-success code changes nothing, so mSurplus keeps the full order
	 * amount that initView set.
	 */
	BackgroundTaskCallback<RespOrderSurplus> asynTaskListenerSurplus = new BackgroundTaskCallback<RespOrderSurplus>() {

		@Override
		public boolean preExecute(BackgroundTask<RespOrderSurplus> taskContext,
				Integer taskId) {
			return true;
		}

		@Override
		public void onResult(Integer taskId, RespOrderSurplus resp) {
			// The progress bar started in getSurplusNum is stopped first, on every result.
			stopProgressBar();
			if (resp != null) {
				if ("success".equals(resp.getReturnCode())) {
					mSurplus = resp.getAmountSurplus();
					mTvCurNum.setText(getString(R.string.hint_supply_num_2,
							StringUtils.formatMoney(resp
									.getAmountSurplus())));
				}
			} else {
				showToast(getString(R.string.net_error));
			}
		}

		@Override
		public RespOrderSurplus doTaskInBackground(Integer taskId) {
			RespOrderSurplus resp = null;
			// With no order in the intent, null is returned, and onResult reports it as a network
			// error.
			if (mOrdersVo == null) {
				return resp;
			}
			ReqOrderSurplus req = new ReqOrderSurplus();
			req.setOrdersId(mOrdersVo.getOrdersId());
			resp = HttpClient.postForObject(
					"https://api.chemtrade.example/v1/member/getOrderAmountSurplus",
					RespOrderSurplus.class, JsonUtils.toJson(req)
							.getBytes());
			return resp;
		}
	};
	/**
	 * Set once in onCreate from the intent and then read by the view, total, share and submit
	 * paths.
	 */
	OrdersVo mOrdersVo;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_purchase_detail_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both share clients are created before any share item can be clicked, since the share
		// popup only opens from the title bar.
		wApi = WXAPIFactory
				.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
				getApplicationContext());
		mOrdersVo = (OrdersVo) getIntent().getSerializableExtra("obj");
		setLeftView(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		setRightView(R.string.share, new OnClickListener() {

			@Override
			public void onClick(View v) {
				showShareView();
			}
		});

		setHeadTitle(R.string.detail);
		// initView sets mSurplus to the full order amount first, and getSurplusNum replaces it
		// when the server answers.
		initView(mOrdersVo);
		getSurplusNum();
	}

	/**
	 * One listener serves the hint text, the release button, the confirm button in the check popup
	 * and the four share items, dispatching on view id.
	 */
	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_hint:
				jumpToActivity(EnterpriseInfoActivity.class, false);
				break;
			case R.id.btn_release:
				// A signed-out user is sent to UserMainActivity instead of being validated.
				if (mUserInfo == null) {
					startActivity(new Intent(PurchaseDetailActicity.this,
							UserMainActivity.class));
					return;
				}
				if (mCompanyVo == null) {
					jumpToActivity(EnterpriseInfoActivity.class, false);
				} else {
					// Certify 1 goes on to validation and 2 goes to enterprise info; any other
					// value does nothing here, and onResume disables the button in that case.
					if (mCompanyVo.getCertify() == 1) { // 审核通过
						checkInfo();
					} else if (mCompanyVo.getCertify() == 2) {

						jumpToActivity(EnterpriseInfoActivity.class, false);
					}
				}

				break;
			case R.id.btn_confirm:
				// The popup is closed before submitting, and its dismiss listener clears
				// mPWCheckInfo, so the next confirmation is rebuilt from the current input.
				dismissCKPopupWindow();
				startRelease();
				break;
			case R.id.tv_share_weixin: // 微信好友
				dismissSharePopupWindow();
				sendWx(1);
				break;
			case R.id.tv_share_weixin_pyx: // 微信朋友圈
				dismissSharePopupWindow();
				sendWx(2);
				break;
			case R.id.tv_share_xinlang:
				dismissSharePopupWindow();
				shareSina();
				break;
			case R.id.tv_share_qq:
				dismissSharePopupWindow();
				onClickShareQQ();
				break;
			default:
				break;
			}
		}

	};
	/**
	 * Result callback for shareSina only: success and failure show a toast, and cancel is ignored.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(ShareMedia platform) {

			Toast.makeText(PurchaseDetailActicity.this, "分享成功",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(ShareMedia platform, Throwable t) {
			Toast.makeText(PurchaseDetailActicity.this, "分享失败",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(ShareMedia platform) {

		}
	};

	/**
	 * Runs after onCreate and on each return, so the button reflects changes made in
	 * EnterpriseInfoActivity. On the user's own order, the button is disabled and the hint hidden.
	 * Certify 1 enables it without a hint. Certify 2 enables it with the rejected hint, so the
	 * click leads to enterprise info. Any other value disables it with the under-review hint, and
	 * no company enables it with a hint. When signed out, only the hint is hidden.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mUserManager = UserManager.getInstance(this.getApplicationContext());
		mUserInfo = mUserManager.getUserInfo();
		if (mUserInfo != null) {
			mCompanyVo = mUserInfo.getCompanyVo();
			if (mUserInfo.getCustomerId().equals(mOrdersVo.getCustomerId())) {
				mTvHint.setVisibility(View.GONE);
				setBtnEnabled(false);
			} else {
				if (mCompanyVo != null) {
					if (mCompanyVo.getCertify() == 1) {
						setBtnEnabled(true);
						mTvHint.setVisibility(View.GONE);
					} else if (mCompanyVo.getCertify() == 2) {
						setBtnEnabled(true);
						mTvHint.setVisibility(View.VISIBLE);
						mTvHint.setText(getString(
								R.string.hint_common_enterprise_su, "审核不通过"));
					} else {
						setBtnEnabled(false);
						mTvHint.setVisibility(View.VISIBLE);
						mTvHint.setText(getString(
								R.string.hint_common_enterprise_su, "审核中"));
					}

				} else {
					setBtnEnabled(true);
					mTvHint.setVisibility(View.VISIBLE);
					mTvHint.setText(R.string.hint_common_enterprise1);
				}
			}

		} else {
			mTvHint.setVisibility(View.GONE);
		}

	}

	/**
	 * The enabled state and the background drawable always change together, so a disabled button
	 * also looks disabled.
	 */
	private void setBtnEnabled(boolean isEnabled) {
		if (isEnabled) {
			mBtnRelease.setEnabled(true);
			mBtnRelease
					.setBackgroundResource(R.drawable.fillet_button_bg);
		} else {
			mBtnRelease.setEnabled(false);
			mBtnRelease
					.setBackgroundResource(R.drawable.rectangle_color_sx);
		}
	}

	private void shareSina() {
		new ShareAction(this)
				.setPlatform(ShareMedia.SINA)
				.setCallback(umShareListener)
				.withText(getShareContent())
				.withTargetUrl(
						"http://www.chemtrade.example/cashSale/index?orderId="
								+ mOrdersVo.getOrdersId()).share();
	}

	private PopupWindow mSharePop;

	/**
	 * The popup is built once and reused; the background is dimmed to 0.6 and restored to 1 by
	 * onDismissListener.
	 */
	public void showShareView() {
		if (mSharePop == null) {
			View view = LayoutInflater.from(this.getApplicationContext())
					.inflate(R.layout.layout_share_list, null);
			view.findViewById(R.id.tv_share_weixin).setOnClickListener(
					onClickListener);
			view.findViewById(R.id.tv_share_weixin_pyx).setOnClickListener(
					onClickListener);
			view.findViewById(R.id.tv_share_qq).setOnClickListener(
					onClickListener);
			view.findViewById(R.id.tv_share_xinlang).setOnClickListener(
					onClickListener);
			mSharePop = PopupUtils.createPopupWindow(view);
			// Dismissing this popup also runs onDismissListener, which clears mPWCheckInfo as well
			// as restoring the alpha.
			mSharePop.setOnDismissListener(onDismissListener);
		}
		backgroundAlpha(0.6f);
		mSharePop.showAtLocation((View) findViewById(R.id.view), Gravity.BOTTOM, 0, 0);
	}

	final void dismissSharePopupWindow() {
		if (mSharePop != null && mSharePop.isShowing()) {
			mSharePop.dismiss();
		}
	}

	private IWXAPI wApi;
	private Tencent mTencent;

	/**
	 * 
	 * 1：微信好友 2：微信朋友圈
	 * 
	 * @param scene
	 */
	final void sendWx(int scene) {
		// Scene 1 sends to a chat session with a fixed title. Any other value sends to the
		// timeline, using the share text as the title. The link carries the order id as a query
		// parameter.
		WXWebpageObject wxWebpage = new WXWebpageObject();
		wxWebpage.webpageUrl = "http://www.chemtrade.example/cashSale/index?orderId="
				+ mOrdersVo.getOrdersId();
		WXMediaMessage msg = new WXMediaMessage(wxWebpage);
		final String desc = getShareContent();
		msg.description = desc;
		msg.title = scene == 1 ? "示例商城" : desc;
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		msg.thumbData = BitmapUtils.toPngBytes(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction tag is "webpage" followed by the current time in milliseconds.
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		boolean ret = wApi.sendReq(req);
		LogUtil.logInfo("DATA", "SHARE RESULT:" + ret);
	}

	/**
	 * A null type yields the millisecond count alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();

	}

	final void onClickShareQQ() {
		Bundle params = new Bundle();
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, "示例商城");
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getShareContent());
		params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,
				"http://www.chemtrade.example/cashSale/index?orderId="
						+ mOrdersVo.getOrdersId());
		params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例商城");
		// BaseUiListener has empty callbacks, so no QQ share outcome is shown to the user.
		mTencent.shareToQQ(this, params, new BaseUiListener());
	}

	/**
	 * 自定义监听器实现IUiListener接口后，需要实现的3个方法 onComplete完成 onError错误 onCancel取消
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {

		}

		@Override
		public void onError(UiError e) {

		}

		@Override
		public void onCancel() {

		}

	}

	/**
	 * The same text serves as the WeChat description, the QQ summary and the SINA text. It is
	 * built from the product type, the order amount formatted by formatNumber, and the shown
	 * price.
	 */
	private String getShareContent() {
		return "急需采购化工品种"
				+ mOrdersVo.getShowProductType(getApplicationContext()) + ",数量:"
				+ StringUtils.formatNumber(mOrdersVo.getOrderAmount()) + "吨,价格:"
				+ mOrdersVo.getShowPrice(getApplicationContext()) + "。|示例商城";
	}

	/**
	 * Binds the inputs and the release button even when vo is null; only the detail rows depend on
	 * the order.
	 */
	private void initView(OrdersVo vo) {
		mTvHint = (TextView) findViewById(R.id.tv_hint);
		mTvCurNum = (TextView) findViewById(R.id.tv_cur_num);
		mTvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);
		mEtSupplyNum = (EditText) findViewById(R.id.et_my_supply_num);
		mEtSupplyNum.addTextChangedListener(textWatcher);
		mEtNode = (EditText) findViewById(R.id.et_note);
		mTvHint.setOnClickListener(onClickListener);
		mBtnRelease = (Button) findViewById(R.id.btn_release);
		mBtnRelease.setOnClickListener(onClickListener);
		if (vo != null) {
			((TextView) findViewById(R.id.tv_detail_varieties)).setText(vo
					.getShowProductType(getApplicationContext()));
			// Blank optional fields hide their whole row rather than showing an empty value.
			if (StringUtils.isBlank(vo.getManufactorName())) {
				findViewById(R.id.view_detail_manufacturers).setVisibility(
						View.GONE);
			} else {
				((TextView) findViewById(R.id.tv_detail_manufacturers))
						.setText(vo.getManufactorName());
			}
			if (StringUtils.isBlank(vo.getSpecifications())) {
				findViewById(R.id.view_detail_specifications).setVisibility(
						View.GONE);
			} else {
				((TextView) findViewById(R.id.tv_detail_specifications))
						.setText(vo.getSpecifications());
			}
			if (StringUtils.isBlank(vo.getPrice())) {
				findViewById(R.id.view_detail_price).setVisibility(View.GONE);
			} else {
				((TextView) findViewById(R.id.tv_detail_price)).setText(vo
						.getShowPrice(getApplicationContext(), vo.getPrice()));
			}
			((TextView) findViewById(R.id.tv_detail_total_quantity))
					.setText(StringUtils.formatMoney(vo.getOrderAmount()));
			((TextView) findViewById(R.id.tv_detail_place_of_delivery))
					.setText(vo.getShowAddress(getApplicationContext()));
			((TextView) findViewById(R.id.tv_detail_pricetype)).setText(vo
					.getShowPriceType());
			// The full order amount is the open quantity until the server reply from task 1013
			// replaces it.
			mSurplus = vo.getOrderAmount();
			mTvCurNum.setText(getString(R.string.hint_supply_num_2,
					StringUtils.formatNumber(Double.valueOf(mSurplus))));
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// A blank field leaves the last total on screen, because nothing is written in that
			// case.
			String numStr = s.toString();
			// 数量变化后全部价格变化
			if (!StringUtils.isBlank(numStr) && !StringUtils.isBlank(mOrdersVo.getPrice())) {
				// An order without a price has no total. A partial number, such as a lone ".",
				// counts as 0. Example: 2.5 tons at price 4000 gives a total of 10000.0,
				// formatted by StringUtils.formatNumber.
				Double num = StringUtils.toDoubleOrZero(numStr);
				Double total = num * Double.valueOf(mOrdersVo.getPrice());
				mTvTotalAmount.setText(mOrdersVo.getShowPrice(
						getApplicationContext(), StringUtils.formatNumber(total)));
			}
		}
	};

	/**
	 * Any running task 1013 is cancelled before a new one starts, so at most one surplus request
	 * is pending.
	 */
	private void getSurplusNum() {
		startProgressBar(null, null);
		getTaskManager().cancelTask(1013);
		getTaskManager().execute(asynTaskListenerSurplus, 1013);
	}

	/**
	 * Checks run in order: blank, then not above 0, then above mSurplus. Example with mSurplus 30:
	 * "30" passes to showCheckInfo, "30.5" gets the remaining-quantity toast, and "0" gets the
	 * greater-than-0 toast.
	 */
	final void checkInfo() {
		String supplyNum = mEtSupplyNum.getText().toString();
		if (StringUtils.isBlank(supplyNum)) {
			showToast("供货量要大于0！");
		} else {
			// An input that Double cannot parse, such as ".", counts as 0 and gets the toast.
			double num = StringUtils.toDoubleOrZero(supplyNum);
			if (num <= 0) {
				showToast("供货量要大于0！");
			} else {
				if (num > mSurplus) {
					showToast("供货量不能大于剩余量！");
				} else {
					showCheckInfo();
				}
			}
		}
	}

	TextView mTvCurNum, mTvTotalAmount;
	double mSurplus;
	UserManager mUserManager;
	UserInfo mUserInfo;
	CompanyVo mCompanyVo;

	/**
	 * Builds the offer at submit time from the order and the current inputs. It relies on the
	 * quantity field still holding text that Double.valueOf accepts, as checkInfo verified. When
	 * the order has no price, the final price is 0.
	 */
	final OrdersSubVo getOrderSub() {
		OrdersSubVo vo = new OrdersSubVo();
		vo.setOrderId(mOrdersVo.getOrdersId());
		// The contact name and phone are read from the stored user info at the moment of
		// submission.
		vo.setContactPerson(mUserManager.getUserInfo().getNickname());
		vo.setContactPhone(mUserManager.getUserInfo().getMobile());
		vo.setTradeType(1);
		vo.setTradeAmount(Double.valueOf(mEtSupplyNum.getText().toString()));
		vo.setProductType(mOrdersVo.getProductType());
		vo.setCurrencyType(mOrdersVo.getCurrencyType());
		vo.setFinalPrice(StringUtils.isBlank(mOrdersVo.getPrice()) ? 0 : Double.valueOf(mOrdersVo.getPrice()));
		vo.setManufactorName(mOrdersVo.getManufactorName());
		vo.setMemo(mEtNode.getText().toString());
		return vo;
	}

	/**
	 * Confirmation popup, set to null on dismiss so each showing is rebuilt with the current
	 * quantity and total.
	 */
	PopupWindow mPWCheckInfo;

	/**
	 * Copies the order fields, the typed quantity and the text currently in mTvTotalAmount into
	 * the popup. Blank manufacturer or specification values show a placeholder.
	 */
	private void showCheckInfo() {
		LogUtil.logInfo(TAG, "showPhotoPopu");
		if (mPWCheckInfo == null) {
			View view = LayoutInflater.from(this.getApplicationContext())
					.inflate(R.layout.layout_check_submit_info, null);
			((TextView) view.findViewById(R.id.tv_detail_varieties))
					.setText(mOrdersVo.getShowProductType(this));
			((TextView) view.findViewById(R.id.tv_detail_manufacturers))
					.setText(StringUtils.isBlank(mOrdersVo.getManufactorName()) ? "暂无"
							: mOrdersVo.getManufactorName());
			((TextView) view.findViewById(R.id.tv_detail_specifications))
					.setText(StringUtils.isBlank(mOrdersVo.getSpecifications()) ? "暂无"
							: mOrdersVo.getSpecifications());
			((TextView) view.findViewById(R.id.tv_detail_price))
					.setText(mOrdersVo.getShowPrice(this));
			((TextView) view.findViewById(R.id.tv_detail_place_of_delivery))
					.setText(mOrdersVo.getShowAddressCity(this));
			((TextView) view.findViewById(R.id.tv_trade_type)).setText("现货");
			((TextView) view.findViewById(R.id.tv_trade_num))
					.setText(getString(R.string.ton_2, mEtSupplyNum.getText()
							.toString()));
			((TextView) view.findViewById(R.id.tv_total_price))
					.setText(StringUtils.getTextString(mTvTotalAmount));
			((TextView) view.findViewById(R.id.tv_num_title)).setText("供货数量");
			view.findViewById(R.id.btn_confirm).setOnClickListener(
					onClickListener);
			mPWCheckInfo = PopupUtils.createPopupWindow(view);
			mPWCheckInfo.setOnDismissListener(onDismissListener);
		}
		backgroundAlpha(0.6f);
		mPWCheckInfo.showAtLocation((View) findViewById(R.id.view), Gravity.BOTTOM, 0,
				0);
	}

	/**
	 * Shared by both popups: restores full background alpha and clears mPWCheckInfo whichever
	 * popup closed.
	 */
	private OnDismissListener onDismissListener = new OnDismissListener() {

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
			mPWCheckInfo = null;
		}
	};

	final void dismissCKPopupWindow() {
		if (mPWCheckInfo != null && mPWCheckInfo.isShowing()) {
			mPWCheckInfo.dismiss();
		}
	}

	/**
	 * Any running task 1014 is cancelled before starting, so a repeated confirm sends one pending
	 * request.
	 */
	final void startRelease() {
		startProgressBar(null, "正在提交供货单，请稍候...");
		getTaskManager().cancelTask(1014);
		getTaskManager().execute(asynTaskListenerRelease, 1014);
	}

	/**
	 * Callback for task 1014. It posts the customer id, token, operate type "add" and the built
	 * offer. On success it hides the scroll view and shows ReleaseSubResultFragment with type 1.
	 * Another return code goes to handleException, and a null response shows the network error
	 * toast.
	 */
	BackgroundTaskCallback<BaseResp> asynTaskListenerRelease = new BackgroundTaskCallback<BaseResp>() {

		@Override
		public boolean preExecute(BackgroundTask<BaseResp> taskContext, Integer taskId) {
			return true;
		}

		@Override
		public void onResult(Integer taskId, BaseResp resp) {
			stopProgressBar();
			if (resp != null) {
				if ("success".equals(resp.getReturnCode())) {
					findViewById(R.id.scrollview).setVisibility(View.GONE);
					Bundle b = new Bundle();
					b.putInt("type", 1);
					ReleaseSubResultFragment f = new ReleaseSubResultFragment();
					f.setArguments(b);
					fragmentLeftIn(f, false);
				} else {
					
					handleException(resp.getExceptionCode());
				}
			} else {
				showToast(getString(R.string.net_error));
			}
		}

		@Override
		public BaseResp doTaskInBackground(Integer taskId) {
			ReqReleaseOrderSub req = new ReqReleaseOrderSub();
			req.setCustomerId(mUserManager.getCustomerId());
			req.setToken(mUserManager.getToken());
			req.setOperateType("add");
			req.setOrdersSub(getOrderSub());
			BaseResp resp = HttpClient.postForObject(
					"https://api.chemtrade.example/v1/member/publishOrdersSub",
					RespOrderSurplus.class, JsonUtils.toJson(req)
							.getBytes());
			return resp;
		}
	};

	/**
	 * View id where the result fragment is placed after a successful release.
	 */
	@Override
	public int getFragmentContentView() {
		return R.id.fragment_content_view;
	}

}
