package com.zenvonix.commonlib.util;

/**
 * What happens when a permission was denied for good: only the app's settings page can grant it,
 * so that page is opened.
 */
public class DeniedForeverHandler {

    public static void onPermissionDeniedForever() {
        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
    }
}
