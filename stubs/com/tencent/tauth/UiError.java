// Stand-in for the Tencent QQ SDK's error value passed to IUiListener.onError.
package com.tencent.tauth;

/**
 * A failed QQ request. The stand-in never fails, so it is never built.
 */
public class UiError {
}
