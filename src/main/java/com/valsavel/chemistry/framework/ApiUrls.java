/*
 * Holds every server and web-page address the app uses, as string constants. Most /v1 endpoints
 * are built by concatenating baseUrl and apiV1Url, so a change to baseUrl moves them together. The
 * first group and the two order-contact pages are full literals and must be edited on their own.
 * All of these are compile-time constants, so Java inlines them into calling classes, and those
 * classes must be recompiled after a change.
 */
package com.valsavel.chemistry.framework;

public class ApiUrls {

	/**
	 * Written out in full rather than built from apiV1Url, so this and the next few literals do
	 * not follow a change to baseUrl.
	 */
	public final static String orderAmountSurplusUrl = "http://api.chemtrade.example/v1/member/getOrderAmountSurplus";
	
	public final static String recommendOrdersUrl = "http://api.chemtrade.example/v1/orders/getRecommend";  //商品信息供求订单推荐
	
	public final static String focusInfoUrl = "http://api.chemtrade.example/v1/focus/getInfo";

	public final static String advertInfoUrl = "http://api.chemtrade.example/v1/advert/getInfo";

	/**
	 * Ends with an empty id query parameter: the caller appends the id value straight onto this
	 * string.
	 */
	public final static String focusTrendPhoneUrl = "http://api.chemtrade.example/v1/focus/trendPhone?id=";
	
	public final static String newOrdersSignUrl = "http://api.chemtrade.example/v1/member/getNewOrdersSign";
	
	
	public final static String activityCenterUrl = "http://api.chemtrade.example/activity_center.html"; //活动中心
	
	/**
	 * Sits on a different host from baseUrl, and the order id is appended after the trailing
	 * equals sign, as with procurementUrl.
	 */
	public final static String cashSaleUrl = "http://www.chemtrade.example/cashSale/index?orderId="; //订单联系销售
	
	public final static String procurementUrl = "http://www.chemtrade.example/procurement/index?orderId="; //订单联系采购
	
	/**
	 * Has no trailing slash, so every suffix concatenated onto it starts with one.
	 */
	public final static String baseUrl = "http://api.chemtrade.example";
	
	/**
	 * Versioned root: every endpoint below built from it shares the /v1 prefix.
	 */
	public final static String apiV1Url = baseUrl + "/v1";
	
	public final static String registerUrl = apiV1Url + "/customer/register";
	
	public final static String loginUrl = apiV1Url + "/customer/login";
	
	public final static String captchaUrl = apiV1Url + "/customer/getCaptcha";
	
	public final static String customerInfoUrl = apiV1Url + "/customer/getInfo";	
	
	public final static String loginByTokenUrl = apiV1Url + "/customer/loginByToken";
	
	public final static String modifyInfoUrl = apiV1Url + "/customer/modifyInfo";
	
	public final static String resetPasswordUrl = apiV1Url + "/customer/resetPassword";
	
	public final static String modifyPasswordUrl = apiV1Url + "/customer/modifyPassword";
	
	public final static String companySaveUrl = apiV1Url + "/company/save";
	
	public final static String companyInfoUrl = apiV1Url + "/company/getInfo";
	
	public final static String feedbackUrl = apiV1Url + "/common/feedback";	
	
	public final static String customerUploadImgUrl = apiV1Url + "/customer/uploadImg";
	
	public final static String uploadImgUrl = apiV1Url + "/upload/uploadImg";
	
	public final static String checkVersionUrl = apiV1Url + "/system/checkVersion";
	
	public final static String splashActivityUrl = apiV1Url + "/system/splashActivity";
		
	/**
	 * Points at a page directly under baseUrl rather than an endpoint under /v1, as
	 * userProtocolUrl does.
	 */
	public final static String aboutUsUrl = baseUrl + "/about_us.html";   //关于我们
	
	public final static String userProtocolUrl = baseUrl + "/user_protocol.html";  //用户服务协议
	
	public final static String enumTypeUrl = apiV1Url + "/common/getEnumType";  //获取字典字段配置信息
	
	public final static String productTypeUrl = apiV1Url + "/common/getProductType";  //获取产品分类
	
	public final static String queryOrdersUrl = apiV1Url + "/orders/query";  //供求信息	
	
	public final static String memberQueryOrdersUrl = apiV1Url + "/member/queryOrders";  //会员发布供求信息列表
	
	public final static String memberQueryOrdersSubUrl = apiV1Url + "/member/queryOrdersSub";  //会员发布供求明细列表

	public final static String publishOrdersUrl = apiV1Url + "/member/publishOrders";   //会员发布供求信息

	public final static String publishOrdersSubUrl = apiV1Url + "/member/publishOrdersSub";  //会员发布供求明细
}
