/*
 * Holds app-wide constants for storage keys, a local project folder, the site and invite URLs and
 * a share title, and reads the request hosts from LocalDataUtil. The static host fields are read
 * once when the class loads. The getter methods read LocalDataUtil on every call, so they see
 * later changes.
 */
package com.nordefen.pandaman.constant;

import com.nordefen.pandaman.util.LocalDataUtil;

/**
 * <pre>
 *@function
 * Api配置类
 * </pre>
 */
public class ApiConfig {

    public static final String sessionKey = "xmr_my_sesstion";
    public static final String userLoginInfoKey = "xmr_my_user_login_info";

    public static final String projectDirPath = "/sdcard/xmr_project/";

    public static final boolean featureFlag = true;

    public static final String emptyPlaceholder = "";

    public static final String siteUrl = "http://appsite.example/";

    public static String hostUrl = LocalDataUtil.getInstance().getHostUrl();//请求地址

    public static String hostWebUrl = LocalDataUtil.getInstance().getHostWebUrl();//webview请求地址

    public static final String inviteUrlPrefix = "http://invite.appsite.example/?invideCode=";

    public static final String shareTestTitle = "分享临时测试图";

    public static final int fixedCode = 0x9999;

    public static String getHostUrl2(){
        return LocalDataUtil.getInstance().getHostUrl();
    }
    public static String getHostWebUrl2(){
        return LocalDataUtil.getInstance().getHostWebUrl();
    }

    public static String getHostH5WebUrl(){
        return LocalDataUtil.getInstance().getHostH5WebUrl();
    }

}
