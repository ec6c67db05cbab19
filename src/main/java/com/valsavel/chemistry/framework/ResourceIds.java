/*
 * Holds integer resource identifiers as compile-time constants, grouped by resource kind in nested
 * static classes, so they are referenced as ResourceIds.StringRes.app_name and similar without
 * touching the R class. Each value is a literal written here, and nothing in this class reads or
 * checks it against the packaged resources. Every entry must therefore stay equal to the id the
 * build gives that resource name. Because they are static final int literals, javac copies the
 * values into each class that uses them, so a change here takes effect only once those classes are
 * recompiled.
 */
package com.valsavel.chemistry.framework;

public final class ResourceIds {

    /**
     * Layout ids. A value that points at a resource of another kind fails only when the layout is
     * looked up at run time.
     */
    public static final class LayoutRes {
        public static final int tb_munion_aditem = 2130903118;
        public static final int umeng_common_download_notification = 2130903123;
        public static final int umeng_update_dialog = 2130903137;
    }

    /**
     * Drawable ids. The lookup resolves to whatever drawable the build gave that number, so a
     * stale value shows the wrong image or throws Resources.NotFoundException; nothing fails at
     * compile time.
     */
    public static final class DrawableRes {
        public static final int tb_munion_icon = 2130837664;
        public static final int tb_munion_item_selector = 2130837665;
        public static final int umeng_common_gradient_green = 2130837670;
        public static final int umeng_common_gradient_orange = 2130837671;
        public static final int umeng_common_gradient_red = 2130837672;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837790;
        public static final int umeng_update_btn_check_off_holo_light = 2130837791;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837792;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837793;
        public static final int umeng_update_btn_check_on_holo_light = 2130837794;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837795;
        public static final int umeng_update_button_cancel_bg_focused = 2130837796;
        public static final int umeng_update_button_cancel_bg_normal = 2130837797;
        public static final int umeng_update_button_cancel_bg_selector = 2130837798;
        public static final int umeng_update_button_cancel_bg_tap = 2130837799;
        public static final int umeng_update_button_check_selector = 2130837800;
        public static final int umeng_update_button_close_bg_selector = 2130837801;
        public static final int umeng_update_button_ok_bg_focused = 2130837802;
        public static final int umeng_update_button_ok_bg_normal = 2130837803;
        public static final int umeng_update_button_ok_bg_selector = 2130837804;
        public static final int umeng_update_button_ok_bg_tap = 2130837805;
        public static final int umeng_update_close_bg_normal = 2130837806;
        public static final int umeng_update_close_bg_tap = 2130837807;
        public static final int umeng_update_dialog_bg = 2130837808;
        public static final int umeng_update_title_bg = 2130837809;
        public static final int umeng_update_wifi_disable = 2130837810;
    }


   
    /**
     * View ids. If one is passed to findViewById and no view carries it, the call returns null
     * instead of raising an error.
     */
    public static final class IdRes {
        
        public static final int ad_image = 2131427607;
        
        public static final int umeng_common_icon_view = 2131427622;
        public static final int umeng_common_notification = 2131427626;
        public static final int umeng_common_notification_controller = 2131427623;
        public static final int umeng_common_progress_bar = 2131427629;
        public static final int umeng_common_progress_text = 2131427628;
        public static final int umeng_common_rich_notification_cancel = 2131427625;
        public static final int umeng_common_rich_notification_continue = 2131427624;
        public static final int umeng_common_title = 2131427627;
        public static final int umeng_update_content = 2131427680;
        public static final int umeng_update_frame = 2131427677;
        public static final int umeng_update_id_cancel = 2131427683;
        public static final int umeng_update_id_check = 2131427681;
        public static final int umeng_update_id_close = 2131427679;
        public static final int umeng_update_id_ignore = 2131427684;
        public static final int umeng_update_id_ok = 2131427682;
        public static final int umeng_update_wifi_indicator = 2131427678;
    }

    /**
     * Style ids for the two themes named here; a stale value applies a different style or none.
     */
    public static final class StyleRes {

        public static final int AppBaseTheme = 2131230741;
        public static final int AppTheme = 2131230742;
    }

    /**
     * A single colour id; a stale value makes the colour lookup throw Resources.NotFoundException
     * or return another colour.
     */
    public static final class ColorRes {
        public static final int tb_munion_item_force = 2131099674;
    }

    /**
     * String ids. A value that no longer matches makes getString either throw
     * Resources.NotFoundException or quietly return some other string, so mismatches show up only
     * at run time.
     */
    public static final class StringRes {
        public static final int app_name = 2131034129;
        public static final int tb_munion_tip_download_prefix = 2131034251;
        public static final int umeng_common_action_cancel = 2131034256;
        public static final int umeng_common_action_continue = 2131034255;
        public static final int umeng_common_action_info_exist = 2131034252;
        public static final int umeng_common_action_pause = 2131034254;
        public static final int umeng_common_download_failed = 2131034262;
        public static final int umeng_common_download_finish = 2131034263;
        public static final int umeng_common_download_notification_prefix = 2131034257;
        public static final int umeng_common_icon = 2131034266;
        public static final int umeng_common_info_interrupt = 2131034253;
        public static final int umeng_common_network_break_alert = 2131034261;
        public static final int umeng_common_patch_finish = 2131034264;
        public static final int umeng_common_pause_notification_prefix = 2131034258;
        public static final int umeng_common_silent_download_finish = 2131034265;
        public static final int umeng_common_start_download_notification = 2131034259;
        public static final int umeng_common_start_patch_notification = 2131034260;
        public static final int UMAppUpdate = 2131034275;
        public static final int UMBreak_Network = 2131034267;
        public static final int UMDialog_InstallAPK = 2131034279;
        public static final int UMGprsCondition = 2131034273;
        public static final int UMIgnore = 2131034277;
        public static final int UMNewVersion = 2131034269;
        public static final int UMNotNow = 2131034276;
        public static final int UMTargetSize = 2131034272;
        public static final int UMToast_IsUpdating = 2131034278;
        public static final int UMUpdateCheck = 2131034280;
        public static final int UMUpdateContent = 2131034270;
        public static final int UMUpdateNow = 2131034274;
        public static final int UMUpdateSize = 2131034271;
        public static final int UMUpdateTitle = 2131034268;
    }
}
