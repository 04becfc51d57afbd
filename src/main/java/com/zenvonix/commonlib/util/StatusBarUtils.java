package com.zenvonix.commonlib.util;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status and navigation bar helpers over {@link BarUtils}. "Dark font", "dark text" and a "light"
 * bar all mean dark icons on a light bar.
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent with the content laid out behind it, and sets the icon
     * colour.
     */
    public static void setTranslucentStatus(Activity activity, boolean darkFont) {
        BarUtils.transparentStatusBar(activity);
        setStatusBarDarkFont(activity, darkFont);
    }

    public static void setTransparent(Activity activity) {
        setTranslucentStatus(activity, false);
    }

    public static void setTransparent(Activity activity, boolean darkFont) {
        setTranslucentStatus(activity, darkFont);
    }

    public static void setStatusBarDarkFont(Activity activity) {
        setStatusBarDarkFont(activity, true);
    }

    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }

    public static void setDarkText(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity, dark);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity, dark);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarDarkFont(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setStatusBarDarkFont(activity, light);
    }

    public static void setLightNavigationBar(Activity activity, boolean light) {
        BarUtils.setNavBarLightMode(activity, light);
    }

    public static void setNavigationBarLightMode(Activity activity, boolean light) {
        setLightNavigationBar(activity, light);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
