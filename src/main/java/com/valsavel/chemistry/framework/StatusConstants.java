/*
 * Result strings for success and failure, one message code, and four state values. Comparisons
 * must use these exact, case-sensitive spellings.
 */
package com.valsavel.chemistry.framework;

public class StatusConstants {
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_FAIL = "fail";

    public static final String MSG_CODE_000011 = "CO_MSG_000011";

    public static final String STATE_PUBLISHED = "PUBLISHED";//正常发布
    public static final String STATE_AUDIT_FAIL = "AUDIT_FAIL";//审核失败
    public static final String STATE_UNTESTED = "UNTESTED";//未经审核
    public static final String STATE_LOCK = "LOCK";//已经被锁定
}
