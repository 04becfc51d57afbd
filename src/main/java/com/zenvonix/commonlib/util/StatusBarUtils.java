package com.zenvonix.commonlib.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar helpers. "Dark font", "dark text" and a "light" bar all mean dark
 * icons on a light bar. Does nothing before Lollipop.
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent with the content laid out behind it, and sets the icon
     * colour.
     */
    public static void setTranslucentStatus(Activity activity, boolean darkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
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
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, dark);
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
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    public static void setNavigationBarLightMode(Activity activity, boolean light) {
        setLightNavigationBar(activity, light);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    private static void setUiFlag(Activity activity, int flag, boolean on) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
