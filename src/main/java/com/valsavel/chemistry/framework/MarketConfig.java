/*
 * A compile-time debug switch, set off, and a market product type tag.
 */
package com.valsavel.chemistry.framework;

public class MarketConfig {
    public final static boolean DEBUG = false;// 调试开关

    public final static String MARKET_PRODUCT_TYPE = "MARKET_PRODUCT";
}
