/*
 * Shows one supply order passed in the launching intent under "obj", lets another signed-in user
 * place a purchase against it, and shares the order through WeChat, QQ and Sina. onCreate reads
 * the order, fills the screen in initView (which sets mSurplus to the full order amount) and then
 * fetches the remaining amount in the background, which overwrites mSurplus. onResume reads the
 * current user and company and decides whether the release button is enabled and which hint shows.
 * A release click goes through checkInfo, the confirmation popup and startRelease, whose
 * background task posts the sub-order built by getOrderSub and swaps in a result fragment on
 * success.
 */
package com.valsavel.chemistry.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.valsavel.chemistry.framework.PopupUtils;
import com.valsavel.chemistry.framework.ReleaseSubResultFragment;
import com.valsavel.chemistry.framework.ShareMedia;
import com.valsavel.chemistry.framework.StringUtils;
import com.valsavel.chemistry.framework.BackgroundTaskCallback;
import com.valsavel.chemistry.framework.BackgroundTask;
import com.valsavel.chemistry.framework.UserManager;
import com.valsavel.chemistry.framework.LogUtil;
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

/**
 * Every popup, background task and view callback is an inner object, so they all read the
 * activity's shared fields instead of receiving arguments.
 */
public class SupplyDetailActivity extends BaseActivity {

    private static final String TAG = "DETAIL";
    /**
     * Order being shown; the totals, the share texts and both server requests read it, so it is
     * expected to be present for the activity's whole life.
     */
    OrdersVo mOrdersVo;
    private IWXAPI wApi;
    private Tencent mTencent;
    private TextView mTvHint;
    private EditText mEtPurchaseNum;
    private EditText mEtNode;
    private Button mBtnRelease;

    private PopupWindow mSharePop;
    PopupWindow mPWCheckInfo;
    TextView mTvCurNum;
    TextView mTvTotalAmount;
    /**
     * Upper bound that checkInfo enforces on the purchase amount: initView first sets it to the
     * order's full amount, and the surplus request replaces it with the server's remaining amount
     * when that call succeeds.
     */
    double mSurplus;

    /**
     * Assigned only in onResume, and getOrderSub and the release task both read it, so a
     * submission depends on onResume having run first.
     */
    UserManager mUserManager;
    UserInfo mUserInfo;
    /**
     * Only reassigned in onResume when the user does not own the order; the release click handler
     * branches on the value left from that pass.
     */
    CompanyVo mCompanyVo;

    @Override
    protected int getLayoutId() {
        // Returned to the base class as the content layout, so it must contain every id that
        // initView and showCheckInfo look up.
        return R.layout.activity_supply_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册到微信
        wApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // Read before initView and getSurplusNum, which both depend on it.
        mOrdersVo = (OrdersVo) getIntent().getSerializableExtra("obj");
        LogUtil.logInfo(TAG, "obj:" + mOrdersVo);
        setLeftView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setRightView(R.string.share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareView();
            }
        });
        setHeadTitle(R.string.detail);
        initView(mOrdersVo);
        getSurplusNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is re-read on each resume, so signing in or finishing company certification in
        // another screen updates the button and hint on return.
        mUserManager = UserManager.getInstance(getApplicationContext());
        mUserInfo = mUserManager.getUserInfo();
        if (mUserInfo != null) {//登录了

            // A user viewing their own order gets no hint and a disabled button, so they cannot
            // buy from themselves.
            if (mUserInfo.getCustomerId().equals(mOrdersVo.getCustomerId())) {
                mTvHint.setVisibility(View.GONE);
                setBtnEnabled(false);
            } else {
                mCompanyVo = mUserInfo.getCompanyVo();
                if (mCompanyVo != null) {
                    // A certify value of 1 enables buying with no hint, 2 enables the button but
                    // shows the failed-review text, and any other value disables it with the
                    // under-review text; a user without a company gets an enabled button plus a
                    // hint, and tapping it leads to EnterpriseInfoActivity.
                    if (mCompanyVo.getCertify() == 1) {
                        setBtnEnabled(true);
                        mTvHint.setVisibility(View.GONE);
                    } else if (mCompanyVo.getCertify() == 2) {
                        setBtnEnabled(true);
                        mTvHint.setVisibility(View.VISIBLE);
                        mTvHint.setText(getString(R.string.hint_common_enterprise_pu, "审核不通过"));
                    } else {
                        setBtnEnabled(false);
                        mTvHint.setVisibility(View.VISIBLE);
                        mTvHint.setText(getString(R.string.hint_common_enterprise_pu, "审核中"));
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
     * The enabled state and the background drawable always change together, so the disabled look
     * matches the disabled button.
     */
    private void setBtnEnabled(boolean flag) {
        if (flag) {
            mBtnRelease.setEnabled(true);
            mBtnRelease.setBackgroundResource(R.drawable.fillet_button_bg);
        } else {
            mBtnRelease.setEnabled(false);
            mBtnRelease.setBackgroundResource(R.drawable.rectangle_color_sx);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_hint:
                    SupplyDetailActivity.this.jumpToActivity(EnterpriseInfoActivity.class, false);
                    break;
                case R.id.btn_release:
                    // A release tap without a signed-in user opens UserMainActivity; certify 1
                    // goes to validation, certify 2 or no company opens EnterpriseInfoActivity,
                    // and any other certify value does nothing, which matches the button onResume
                    // disabled.
                    if (mUserInfo == null) {
                        startActivity(new Intent(SupplyDetailActivity.this, UserMainActivity.class));
                    } else {
                        if (mCompanyVo != null) {
                            if (mCompanyVo.getCertify() == 1) {
                                checkInfo();
                            } else if (mCompanyVo.getCertify() == 2) {
                                SupplyDetailActivity.this.jumpToActivity(EnterpriseInfoActivity.class, false);
                            }
                        } else {
                            SupplyDetailActivity.this.jumpToActivity(EnterpriseInfoActivity.class, false);
                        }

                    }
                    break;
                case R.id.btn_confirm:
                    // The confirmation popup is closed before the submission starts, so its dim is
                    // lifted before the progress bar shows.
                    dismissCKPopupWindow();
                    startRelease();
                    break;
                // Each share entry closes the share list first; 1 and 2 pick the WeChat chat and
                // timeline scenes in sendWx.
                case R.id.tv_share_weixin:
                    dismissSharePopupWindow();
                    sendWx(1);
                    break;
                case R.id.tv_share_weixin_pyx:
                    dismissSharePopupWindow();
                    sendWx(2);
                    break;
                case R.id.tv_share_xinlang:
                    dismissSharePopupWindow();
                    shareSina();
                    break;
                case R.id.tv_share_qq:
                    dismissSharePopupWindow();
                    onClickShare();
                    break;
            }

        }
    };

    /**
     * Shares through the ShareAction chain with the common share text and an order-page URL that
     * ends with this order's id; results are reported by umShareListener.
     */
    final void shareSina() {
        new ShareAction(this).setPlatform(ShareMedia.SINA)
                .setCallback(umShareListener)
                .withText(getShareContent())
                .withTargetUrl("http://www.chemtrade.example/cashSale/index?orderId=" + mOrdersVo.getOrdersId())
                .share();
    }

    /**
     * Success and failure each show a short toast, and a cancelled share shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(ShareMedia shareMedia) {
            Toast.makeText(SupplyDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(ShareMedia shareMedia, Throwable throwable) {
            Toast.makeText(SupplyDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(ShareMedia shareMedia) {
        }
    };

    /**
     * Builds a WeChat webpage message that links to the order page. A type of 1 targets a chat
     * with a fixed title, and any other value targets the timeline with the description reused as
     * the title. The thumbnail is the launcher icon encoded as PNG bytes.
     */
    final void sendWx(int type) {//1 分享到会话；2 分享到朋友圈
        //初始化WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.chemtrade.example/cashSale/index?orderId=" + mOrdersVo.getOrdersId();
        //用WXWebpageObject对象初始化一个WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = getShareContent();
        msg.title = (type == 1) ? "易采通" : msg.description;
        msg.thumbData = BitmapUtils.toPngBytes(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        //构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A unique transaction string lets each request be told apart; see buildTransaction.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = (type == 1) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //请求发送给微信
        boolean sent = wApi.sendReq(req);
        LogUtil.logInfo("DATA", "SHARE RESULT:" + sent);
    }

    /**
     * Appends the current time in milliseconds to the type, so "webpage" at 12345 ms gives
     * "webpage12345"; a null type yields just the digits.
     */
    private String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sends a default-type QQ share with a fixed title and app name, the common share text as
     * summary and the same order URL used by the other channels.
     */
    final void onClickShare() {

        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "易采通");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getShareContent());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.chemtrade.example/cashSale/index?orderId=" + mOrdersVo.getOrdersId());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "易采通");
        mTencent.shareToQQ(this, params, new BaseUiListener());
    }

    /**
     * The same text serves as the WeChat description, the QQ summary and the Sina text.
     */
    private String getShareContent() {
        // The share text is built from the order's product type, its amount in tons formatted by
        // StringUtils.formatNumber, and its display price.
        return "出售化工品种" + mOrdersVo.getShowProductType(getApplicationContext()) + ",现货:" + StringUtils.formatNumber(mOrdersVo.getOrderAmount()) + "吨,价格:" + mOrdersVo.getShowPrice(getApplicationContext()) + "。|易采通";
    }

    /**
     * Every callback is empty, so QQ share outcomes are not reported to the user.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Builds the confirmation popup from the order fields plus the entered amount and the total
     * currently displayed. Because onDismissListener clears mPWCheckInfo, each later call builds
     * it again, so the amount and total are current each time it opens.
     */
    private void showCheckInfo() {
        LogUtil.logInfo(TAG, "showPhotoPopu");
        if (mPWCheckInfo == null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_check_submit_info, null);
            ((TextView) view.findViewById(R.id.tv_detail_varieties)).setText(mOrdersVo.getShowProductType(this));
            ((TextView) view.findViewById(R.id.tv_detail_manufacturers)).setText(StringUtils.isBlank(mOrdersVo.getManufactorName()) ? "暂无" : mOrdersVo.getManufactorName());
            ((TextView) view.findViewById(R.id.tv_detail_specifications)).setText(StringUtils.isBlank(mOrdersVo.getSpecifications()) ? "暂无" : mOrdersVo.getSpecifications());
            ((TextView) view.findViewById(R.id.tv_detail_price)).setText(mOrdersVo.getShowPrice(this));
            ((TextView) view.findViewById(R.id.tv_detail_place_of_delivery)).setText(mOrdersVo.getShowAddressCity(this));
            ((TextView) view.findViewById(R.id.tv_trade_type)).setText("采购");
            ((TextView) view.findViewById(R.id.tv_trade_num)).setText(getString(R.string.ton_2, mEtPurchaseNum.getText().toString()));
            ((TextView) view.findViewById(R.id.tv_total_price)).setText(StringUtils.getTextString(mTvTotalAmount));
            // The confirm button uses the shared click listener, which dismisses this popup and
            // starts the release.
            view.findViewById(R.id.btn_confirm).setOnClickListener(onClickListener);

            mPWCheckInfo = PopupUtils.createPopupWindow(view);
            mPWCheckInfo.setOnDismissListener(onDismissListener);
        }
        // Dims the window to 0.6 while the popup is up; onDismissListener restores full alpha.
        backgroundAlpha(0.6f);
        // Both popups anchor at the bottom of the view with id "view", which must exist in the
        // layout.
        mPWCheckInfo.showAtLocation((View) findViewById(R.id.view), Gravity.BOTTOM, 0, 0);
    }

    final void dismissCKPopupWindow() {
        if (mPWCheckInfo != null && mPWCheckInfo.isShowing()) {
            mPWCheckInfo.dismiss();
        }
    }

    /**
     * The share list is inflated once and reused, since nothing in this class resets mSharePop. It
     * shares onDismissListener with the confirmation popup, so closing it also restores the alpha
     * and clears mPWCheckInfo.
     */
    public void showShareView() {
        if (mSharePop == null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_list, null);
            view.findViewById(R.id.tv_share_weixin).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_share_weixin_pyx).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_share_qq).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_share_xinlang).setOnClickListener(onClickListener);
            mSharePop = PopupUtils.createPopupWindow(view);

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

    /**
     * Binds the views and fills the order rows; onCreate runs it before onResume, which needs
     * mTvHint and mBtnRelease to exist.
     */
    private void initView(OrdersVo ordersVo) {

        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mTvCurNum = (TextView) findViewById(R.id.tv_cur_num);
        mTvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);
        // Until an amount is typed, the total shows the price format with a value of "0".
        mTvTotalAmount.setText(mOrdersVo.getShowPrice(getApplicationContext(), "0"));
        mEtPurchaseNum = (EditText) findViewById(R.id.et_my_purchase_num);
        mEtPurchaseNum.addTextChangedListener(textWatcher);
        mEtNode = (EditText) findViewById(R.id.et_note);
        mBtnRelease = (Button) findViewById(R.id.btn_release);
        mBtnRelease.setOnClickListener(onClickListener);
        mTvHint.setOnClickListener(onClickListener);

        if (ordersVo != null) {
            ((TextView) findViewById(R.id.tv_detail_varieties)).setText(ordersVo.getShowProductType(getApplicationContext()));

            // Optional rows such as manufacturer, specifications, price and delivery date are
            // hidden as a whole when their value is blank instead of showing an empty label.
            if (StringUtils.isBlank(ordersVo.getManufactorName())) {
                findViewById(R.id.view_detail_manufacturers).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_detail_manufacturers)).setText(ordersVo.getManufactorName());
            }

            if (StringUtils.isBlank(ordersVo.getSpecifications())) {
                findViewById(R.id.view_detail_specifications).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_detail_specifications)).setText(ordersVo.getSpecifications());
            }

            // The price row is hidden when there is no price; afterTextChanged then shows no total
            // and getOrderSub sends a final price of 0.
            if (StringUtils.isBlank(ordersVo.getPrice())) {
                findViewById(R.id.view_detail_price).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_detail_price)).setText(ordersVo.getShowPrice(getApplicationContext(), ordersVo.getPrice()));
            }
            ((TextView) findViewById(R.id.tv_detail_total_quantity)).setText(StringUtils.formatMoney(ordersVo.getOrderAmount()));
            ((TextView) findViewById(R.id.tv_detail_place_of_delivery)).setText(ordersVo.getShowAddress(getApplicationContext()));

            if (StringUtils.isBlank(ordersVo.getDeliveryDate())) {
                findViewById(R.id.view_detail_date).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_detail_date)).setText(StringUtils.formatDate(Long.valueOf(ordersVo.getDeliveryDate())));
            }
            // Seeds the purchase limit with the full order amount, so validation has a bound even
            // if the surplus request fails.
            mSurplus = ordersVo.getOrderAmount();

            mTvCurNum.setText(getString(R.string.hint_purchase_num_2, StringUtils.formatNumber(Double.valueOf(mSurplus))));
        }
    }

    /**
     * Shows a progress bar and runs the surplus request under ID 1013, passing that ID to
     * cancelTask and then to execute.
     */
    private void getSurplusNum() {
        startProgressBar(null, null);
        getTaskManager().cancelTask(Integer.valueOf(1013));
        getTaskManager().execute(asynTaskListenerSurplus, Integer.valueOf(1013));
    }


    /**
     * Shared by both popups: it undoes the background dim and drops the confirmation popup so that
     * showCheckInfo rebuilds it.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            mPWCheckInfo = null;
        }
    };


    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The total is recomputed only when both the input and the price are non-blank.
            // Clearing the field leaves the last total on screen. For example, typing 2.5 with a
            // price of "1200" gives 3000, which is formatted and shown in the price format.
            if (!StringUtils.isBlank(s.toString()) && !StringUtils.isBlank(mOrdersVo.getPrice())) {
                // A partial number, such as a lone ".", counts as 0.
                Double num = StringUtils.toDoubleOrZero(s.toString());
                Double price = Double.valueOf(mOrdersVo.getPrice());
                Double total = num * price;

                mTvTotalAmount.setText(mOrdersVo.getShowPrice(getApplicationContext(), StringUtils.formatNumber(total)));
            }
        }
    };

    /**
     * Fetches the remaining purchasable amount for this order. Only a "success" return code
     * updates mSurplus and the label. Any other code is ignored, so the seeded full amount stays
     * in force, and a null response shows a network-error toast.
     */
    BackgroundTaskCallback<RespOrderSurplus> asynTaskListenerSurplus = new BackgroundTaskCallback<RespOrderSurplus>() {

        @Override
        public boolean preExecute(BackgroundTask<RespOrderSurplus> context, Integer requestID) {
            return true;
        }

        @Override
        public void onResult(Integer requestID, RespOrderSurplus result) {
            stopProgressBar();
            if (result != null) {
                if ("success".equals(result.getReturnCode())) {
                    mSurplus = result.getAmountSurplus();
                    mTvCurNum.setText(getString(R.string.hint_purchase_num_2, StringUtils.formatMoney(result.getAmountSurplus())));
                }
            } else {
                showToast(getString(R.string.net_error));
            }
        }

        @Override
        public RespOrderSurplus doTaskInBackground(Integer taskType) {
            // The request carries only the order id.
            ReqOrderSurplus request = new ReqOrderSurplus();
            request.setOrdersId(mOrdersVo.getOrdersId());
            String url = "http://api.chemtrade.example/v1/member/getOrderAmountSurplus";
            return HttpClient.postForObject(url, RespOrderSurplus.class,
                    JsonUtils.toJson(request).getBytes());
        }

    };

    /**
     * The amount is checked before showing confirmation. It must be present, greater than 0 and no
     * more than mSurplus. Input that Double cannot parse, such as ".", counts as 0.
     */
    final void checkInfo() {
        // For example, with mSurplus at 10 an input of "12" is refused, while "0.5" opens the
        // confirmation popup.
        String num = mEtPurchaseNum.getText().toString();
        if (StringUtils.isBlank(num)) {
            showToast("采购量要大于0！");
            return;
        }
        double purQ = StringUtils.toDoubleOrZero(num);
        if (purQ <= 0) {
            showToast("采购量要大于0！");
            return;
        }

        if (purQ > mSurplus) {
            showToast("采购量不能大于剩余量！");
            return;
        }
        showCheckInfo();
    }


    /**
     * Runs from doTaskInBackground and reads the amount and note straight from the EditTexts at
     * that moment. The contact name and phone come from the stored user info.
     */
    final OrdersSubVo getOrderSub() {
        OrdersSubVo sub = new OrdersSubVo();
        sub.setOrderId(mOrdersVo.getOrdersId());
        sub.setContactPerson(mUserManager.getUserInfo().getNickname());
        sub.setContactPhone(mUserManager.getUserInfo().getMobile());
        sub.setTradeType(2);
        sub.setTradeAmount(Double.valueOf(mEtPurchaseNum.getText().toString()));
        sub.setProductType(mOrdersVo.getProductType());
        sub.setCurrencyType(mOrdersVo.getCurrencyType());
        // A blank order price is sent as a final price of 0; otherwise the order's own price is
        // parsed.
        sub.setFinalPrice(StringUtils.isBlank(mOrdersVo.getPrice()) ? 0 : Double.valueOf(mOrdersVo.getPrice()));
        sub.setManufactorName(mOrdersVo.getManufactorName());
        sub.setMemo(mEtNode.getText().toString());
        return sub;
    }

    /**
     * Same pattern as getSurplusNum, using ID 1014 and a progress message while the purchase is
     * submitted.
     */
    final void startRelease() {
        startProgressBar(null, "正在提交采购单，请稍候...");
        getTaskManager().cancelTask(Integer.valueOf(1014));
        getTaskManager().execute(asynTaskListenerRelease, Integer.valueOf(1014));
    }

    BackgroundTaskCallback<BaseResp> asynTaskListenerRelease = new BackgroundTaskCallback<BaseResp>() {

        @Override
        public boolean preExecute(BackgroundTask<BaseResp> context, Integer requestID) {
            return true;
        }

        @Override
        public void onResult(Integer requestID, BaseResp result) {
            stopProgressBar();
            if (result != null) {
                if ("success".equals(result.getReturnCode())) {
                    findViewById(R.id.scrollview).setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    ReleaseSubResultFragment fragment = new ReleaseSubResultFragment();
                    fragment.setArguments(bundle);
                    SupplyDetailActivity.this.fragmentLeftIn(fragment, false);
                } else {
                    handleException(result.getExceptionCode());
                }

            } else {
                showToast(getString(R.string.net_error));
            }
        }

        @Override
        public BaseResp doTaskInBackground(Integer taskType) {
            // The request is tied to the signed-in account through the customer id and token, uses
            // operate type "add", and carries the sub-order from getOrderSub.
            ReqReleaseOrderSub req = new ReqReleaseOrderSub();
            req.setCustomerId(mUserManager.getCustomerId());
            req.setToken(mUserManager.getToken());
            req.setOperateType("add");
            req.setOrdersSub(getOrderSub());
            String url = "https://api.chemtrade.example/v1/member/publishOrdersSub";
            return HttpClient.postForObject(url, RespOrderSurplus.class,
                    JsonUtils.toJson(req).getBytes());
        }

    };

    @Override
    public int getFragmentContentView() {
        return R.id.fragment_content_view;
    }
}
