/*
 * Declares an activity that adds nothing to the WBShareCallBackActivity it inherits from the Umeng
 * social library.
 */
package com.valsavel.chemistry;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{

}
