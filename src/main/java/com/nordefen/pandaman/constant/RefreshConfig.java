/*
 * Holds string keys that name a refresh event and the refresh modes a list can use, plus the
 * update-check URL and the WeChat app id; these last two are mutable statics.
 */
package com.nordefen.pandaman.constant;

public class RefreshConfig {

    public static final String REFRESH = "REFRESH";

    public static final String onlyRefreshMode = "ONLY_REFRESH";
    public static final String onlyLoadMoreMode = "ONLY_LOADMORE";
    public static final String bothRefreshMode = "BOTH_REFRESH";
    public static final String noneRefreshMode = "NONE_REFRESH";
    public static final String loadMoreMode = "LOAD_MORE";

    //检查更新接口地址
    public static String updateInfoUrl = "http://www.appsite.example/android/update/getUpdateInfo";

    //微信AppId
    public static String wxAppId = "YOUR_WX_APP_ID";
}
