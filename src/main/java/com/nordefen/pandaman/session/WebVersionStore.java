/*
 * Singleton that saves and reads one web version string under the "webVersion" key, after
 * getInstance has set up the prefs handle.
 */
package com.nordefen.pandaman.session;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * @Description 网页版本信息
 */

public class WebVersionStore {
    private static WebVersionStore instance = null;
    private static SPUtils prefs = null;
    /**
     * Same file name as LoginStore, so both share one preference file and LoginStore.clear() also
     * removes the stored web version.
     */
    private final static String PREF_NAME = "xmr_userinfo";

    public static WebVersionStore getInstance() {
        if (instance == null) {
            instance = new WebVersionStore();
        }
        if (prefs == null) {
            prefs = SPUtils.getInstance(PREF_NAME);
        }
        return instance;
    }
    /* ------------------------------- 存值 start ------------------------------*/

    public void setWebVersion(String webVersion) {
        prefs.put("webVersion", webVersion);
    }
    /* ------------------------------- 存值 end ------------------------------*/

    /* ------------------------------- 取值 start ------------------------------*/

    public String getWebVersion() {
        // The key is read twice, once for a warning log and once for the returned value.
        LogUtils.w("-------web version:" + prefs.getString("webVersion"));
        return prefs.getString("webVersion");
    }
    /* ------------------------------- 取值 end ------------------------------*/

}
