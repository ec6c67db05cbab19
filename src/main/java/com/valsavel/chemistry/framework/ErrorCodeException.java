/*
 * Checked exception carrying an integer error code alongside the usual message and cause. The
 * constants name the code values the app compares against getCode. The code can be replaced after
 * construction through setCode.
 */
package com.valsavel.chemistry.framework;

/**
 * 携带服务端错误码的异常
 */
public class ErrorCodeException extends Exception {

    private static final long serialVersionUID = -5121005644467766593L;

    /**
     * Server-side 5xx codes; the account group uses 11xx, company 12xx, and orders 14xx.
     */
    public static final int serverBusy = 501;  //服务器繁忙
    public static final int serverUnavailable = 502;  //服务器维护

    public static final int accountNotFound = 1101;  //账号不存在
    public static final int accountLocked = 1102;  //帐号被锁定, 需要重置密码

    public static final int orderNotFound = 1401;  //订单不存在
    public static final int orderClosed = 1402;  //订单已作废（不接受操作）
    public static final int orderExpired = 1403;  //订单已逾期（不接受操作）
    public static final int orderDeleted = 1404;  //订单已删除（不接受操作）
    /**
     * The one 13xx value, declared among the order codes.
     */
    public static final int paymentFailed = 1302;  //支付失败

    /**
     * Company codes are declared after the order group even though their numbers are lower.
     */
    public static final int companyMissing = 1201;  //该会员还没有公司/企业
    public static final int companyUnverified = 1202;  //企业帐号:未请求审核
    public static final int companyRejected= 1203;  //企业帐号:审核未通过
    public static final int companySuspended = 1204;  //企业帐号:已停权

    /**
     * Codes 2 to 5 describe review states rather than failures, yet share this code space with the
     * errors below.
     */
    public static final int codeOk = 0;
    public static final int codeFailed = 1;
    public static final int codePendingReview = 2;
    public static final int codeReviewed = 3;
    public static final int codeUnsubmitted = 4;
    public static final int codeRejected = 5;
    public static final int codeInvalidRequest = 101;
    public static final int codeNoToken = 201;
    public static final int codeTokenExpired = 202;
    public static final int codeInvalidCaptcha = 203;
    public static final int codeCaptchaExpired  = 204;
    public static final int codePasswordWrong = 205;
    public static final int codeAccountExists = 206;
    /**
     * Separate from accountNotFound (1101), though both mean the account is missing; a comparison
     * against one does not match the other.
     */
    public static final int codeAccountMissing = 207;
    public static final int codeQuotaExceeded = 208;
    public static final int codeRateLimited = 209;
    public static final int codeBadSignature = 210;
    public static final int codeUploadFailed = 301;
    public static final int codeUploadTooLarge = 302;
    public static final int codeUploadBadType = 303;  //异常图片类型
    public static final int codeUploadDenied = 304;  //不允许的上传用途
    public static final int codeUploadEmpty = 305;  //没有接受到上传文件
    public static final int codeLoginRequired = 401;  //需要登录
    public static final int codePermissionDenied = 402; //权限不足
    public static final int codeForbidden = 403;
    public static final int codeNotFound = 404;
    
    /*
0: 执行成功
1: 执行失败
2: 待审核
3: 已审核
4: 待提交
5: 驳回重提

101: 无效请求格式
201: 未提供 Token
202: Token 无效或已过期
203: 验证码不存在或无效
204: 验证码已过期
205: 密码不正确
206: 账号已存在
207: 账号不存在
208: 配额已用完，需要稍后再试
209: 请求操作太频繁，需要稍后再试
210: 签名验证未通过
301: 上传失败
302: 图片过大
401: 需要登录
402: 权限不足，不能进行当前操作
403: 操作不允许
404: 资源不存在
1101: 账号不存在
1102: 帐号被锁定, 需要重置密码
1401: 订单不存在
1402: 订单已作废（不接受操作）
1403: 订单已逾期（不接受操作）
1404: 订单已删除（不接受操作）
1201: 该会员还没有公司/企业
1202: 企业帐号:未请求审核
1203: 企业帐号:审核未通过
1204: 企业帐号:已停权
  */
    private int code;
    
    
    /**
     * Without a message argument the message stays null unless a cause supplies it.
     */
    public ErrorCodeException(int code) {
        super();
        this.code = code;
    }

    public ErrorCodeException(int code, String msg) {        
        super(msg);
        this.code = code;
    }
    
    public ErrorCodeException(int code, String msg, Throwable tx) {
        super(msg, tx);
        this.code = code;
    }
    
    /**
     * Exception builds the message from the cause's toString.
     */
    public ErrorCodeException(int code, Throwable tx) {
    	super(tx);
        this.code = code;        
    }

	public int getCode() {
		return code;
	}

	/**
	 * getCode returns whichever value was set last.
	 */
	public void setCode(int code) {
		this.code = code;
	}
}
