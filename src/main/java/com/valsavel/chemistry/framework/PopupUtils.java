/*
 * Builds popup windows that span the full width, take the content's height and share one animation
 * style; both take focus and resize for the soft keyboard when input needs it.
 */
package com.valsavel.chemistry.framework;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.valsavel.chemistry.R;

/** Popupwindow弹出框的工具类 */
public class PopupUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private PopupUtils() {}

    public static PopupWindow createPopupWindow(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // 设置可以触摸弹出框以外的区域,将会关闭popwindow
        popupWindow.setOutsideTouchable(true);
        // 设置点击返回键能否关闭popwindow
        popupWindow.setFocusable(true);
        // 设置空背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shows the input method when the content needs it and resizes the window around it rather
        // than letting the keyboard cover it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }

    /**
     * Unlike createPopupWindow, this leaves outside touch and the background drawable at their
     * defaults.
     */
    public static PopupWindow createPopupWindowNoBackground(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // 设置点击返回键能否关闭popwindow
        popupWindow.setFocusable(true);
        // 需要时显示输入法，并调整窗口大小
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }
}
