/*
 * Singleton that stores a single user id in its own "xmr_userid" preference file, separate from
 * the userId key LoginStore keeps, so each clear leaves the other's value alone. getInstance must
 * be called first since it sets the shared prefs handle.
 */
package com.nordefen.pandaman.session;

import com.blankj.utilcode.util.SPUtils;

/**
 * @Description 登录用户信息
 */

public class UserIdStore {
    private static UserIdStore instance = null;
    private static SPUtils prefs = null;
    private final static String PREF_NAME = "xmr_userid";

    public static UserIdStore getInstance() {
        if (instance == null) {
            instance = new UserIdStore();
        }
        if (prefs == null) {
            prefs = SPUtils.getInstance(PREF_NAME);
        }
        return instance;
    }
    /* ------------------------------- 存值 start ------------------------------*/

    public void setUserId(String userId) {
        prefs.put("userId", userId);
    }
    /* ------------------------------- 存值 end ------------------------------*/

    /* ------------------------------- 取值 start ------------------------------*/

    public String getUserId() {
        return prefs.getString("userId");
    }
    /* ------------------------------- 取值 end ------------------------------*/


    // 清理所有数据
    public void clear() {
        // The prefs handle is kept, so a later getInstance reuses it on the now empty file.
        instance = null;
        prefs.clear();
    }

}
