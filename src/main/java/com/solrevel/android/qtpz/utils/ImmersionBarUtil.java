/*
 * Thin wrappers around ImmersionBar. Each creates a builder for the activity, sets one status-bar
 * option and calls init to apply it: colour, colour with dark text, transparency, a hidden status
 * bar, keyboard-aware layout or dark text. destroy clears ImmersionBar's state for the activity.
 */
package com.solrevel.android.qtpz.utils;

import android.app.Activity;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

public class ImmersionBarUtil {

    /**
     * 设置状态栏颜色
     */
    public static void setBarColor(Activity activity, int barColor) {
        ImmersionBar.with(activity).statusBarColor(barColor).init();
    }


    /**
     * 设置状态栏颜色和黑色字体
     */
    public static void setBarColorAndDarkTextColor(Activity activity, int barColor, boolean flag) {
        // flag true switches the status bar text and icons to dark, for light bar colours.
        ImmersionBar.with(activity).statusBarColor(barColor).statusBarDarkFont(flag).init();
    }

    /**
     * 设置状态栏透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    /**
     * 设置状态栏全屏
     */
    public static void setFullScreen(Activity activity) {
        // Hides only the status bar; the navigation bar is left as it is.
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    /**
     * 解决布局和输入法的冲突
     */
    public static void keyboardEnable(Activity activity, boolean flag) {
        ImmersionBar.with(activity).keyboardEnable(flag).init();
    }

    /**
     * 设置状态栏黑色字体
     */
    public static void setDarkTextColor(Activity activity,boolean flag) {
        ImmersionBar.with(activity).statusBarDarkFont(flag).init();
    }

    /**
     * 销毁ImmersionBar
     */
    public static void destroy(Activity activity) {
        ImmersionBar.with(activity).destroy();
    }

}
