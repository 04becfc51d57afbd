/*
 * Keeps the logged-in user's session in the "xmr_userinfo" preference file, with the login
 * response also cached in a static field. getInstance must run first because it creates the shared
 * prefs handle every other method uses. The login record is written as JSON and read back lazily,
 * and the token taken from it drives isLoggedIn and the request header.
 */
package com.nordefen.pandaman.session;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvonix.networklib.json.GsonUtils;
import com.nordefen.pandaman.bean.LoginRepBean;

/**
 * @Description 登录用户信息
 */

public class LoginStore {
    private static LoginStore instance = null;
    private static SPUtils prefs = null;
    private final static String PREF_NAME = "xmr_userinfo";


    /* ------------------------------- 缓存成员 start ------------------------------*/
    private static LoginRepBean loginInfo;
    /* ------------------------------- 缓存成员 end ------------------------------*/
    public static LoginStore getInstance() {
        if (instance == null) {
            instance = new LoginStore();
        }
        if (prefs == null) {
            prefs = SPUtils.getInstance(PREF_NAME);
        }
        return instance;
    }

    /* ------------------------------- 便利取值 start ------------------------------*/
    public void setInvisiteCode(String invisiteCode) {
        prefs.put("invisiteCode", invisiteCode);
    }

    public String getInvisiteCode() {
        return prefs.getString("invisiteCode", "");
    }
    public void setInvisiteUrl(String url) {
        prefs.put("invisiteUrl", url);
    }

    public String getInvisiteUrl() {
        return prefs.getString("invisiteUrl", "");
    }
    public void setUserId(String userId) {
        prefs.put("userId", userId);
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }
    /* ------------------------------- 存值 start ------------------------------*/

    // 注意：需要将用户loginInfo信息缓存到内存，
    public void setLoginInfo(LoginRepBean loginRepBean) {
        // The memory copy is set before serializing, so it stays usable this session even if
        // writing to prefs fails.
        loginInfo = loginRepBean;
        try { // 缓存到本地
            String loginInfoJson = GsonUtils.toJson(loginRepBean);
            prefs.put("xmr_my_user_login_info", loginInfoJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* ------------------------------- 存值 end ------------------------------*/

    /* ------------------------------- 取值 start ------------------------------*/

    public LoginRepBean getLoginInfo() {
        // Reads from prefs only while nothing is cached, so a direct change to the stored JSON
        // goes unseen until clear or loadLoginInfo.
        if (loginInfo == null) {
            loadLoginInfo();
        }
        return loginInfo;
    }

    public void loadLoginInfo() {
        String loginInfoJson = prefs.getString("xmr_my_user_login_info");
        try {
            // If parsing throws, loginInfo keeps its old value, which is null when reached from
            // getLoginInfo.
            loginInfo = (LoginRepBean) GsonUtils.fromJson(loginInfoJson, LoginRepBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*---token请修改到这---*/
  public String getToken() {
        // Called to fill the static cache; the token is then read from the field below.
        getLoginInfo();
        if (loginInfo == null) {
            return "";
        }
        return loginInfo.getToken();
    }
    public boolean isLoggedIn() {
        return !StringUtils.isEmpty(getToken());
    }
    /* ------------------------------- 取值 end ------------------------------*/
         public void setLevel(String level) {
        prefs.put("level", level);
    }

    public String getLevel() {
        return prefs.getString("level");
    }

    // 清理所有数据
    public void clear() {
        // prefs stays set, so the next getInstance builds a new instance over the same file;
        // clearing it also erases webVersion, which WebVersionStore keeps in this file.
        instance = null;
        loginInfo = null;
        prefs.clear();
    }

}
