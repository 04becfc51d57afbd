/*
 * Reports whether a call came within 1000 ms, inclusive, of the previous one. It uses one static
 * timestamp shared by every caller and updated on each call, so calls 800 ms apart keep returning
 * true.
 */
package com.zenvonix.commonlib.util;

public class ClickUtils {
    private static final int FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * 是否是快速双击
     *
     * @return 是否是快速双击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;
        boolean flag = false;
        if (timeInterval <= FAST_CLICK_INTERVAL) {
            flag = true;
        }
        lastClickTime = time;
        return flag;
    }
}
