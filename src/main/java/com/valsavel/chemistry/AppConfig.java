/*
 * Holds one app-wide compile-time flag, DEBUG_ENABLED, set to true.
 */
package com.valsavel.chemistry;

public final class AppConfig {

    /**
     * 是否打开DEBUG开关
     */
    public static final boolean DEBUG_ENABLED = true;

}
