/*
 * Keeps small app settings and cached lists in one shared-preferences file, each value under its
 * own string key. getInstance creates the singleton and opens the store, and every accessor reads
 * the static sp, so getInstance must run before any of them. Lists and the review data go through
 * GsonUtils as JSON strings, while the login number, host addresses and WeChat values are stored
 * as plain strings.
 */
package com.nordefen.pandaman.util;

import android.text.TextUtils;

import com.zenvonix.networklib.json.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.nordefen.pandaman.bean.ReviewNowListData;

import java.util.ArrayList;

/**
 * 本地数据工具
 */
public class LocalDataUtil {
    /**
     * Opened lazily by getInstance and null until then, so any accessor reached through another
     * path would throw NullPointerException.
     */
    private static SPUtils sp;
    private static LocalDataUtil util;

    /**
     * synchronized so that concurrent first calls build only one instance and open the store once.
     */
    public static synchronized LocalDataUtil getInstance() {
        if (util == null) {
            util = new LocalDataUtil();
        }
        if (sp == null) {
            sp = SPUtils.getInstance("xmr_info");
        }
        return util;
    }

    //热门搜索
    public void setHotSearchList(ArrayList<String> hotSearchList) {
        sp.put("hotSearchList", GsonUtils.toJson(hotSearchList));
    }

    public ArrayList<String> getHotSearchList() {
        String cache_json = sp.getString("hotSearchList", "");
        // A missing key reads back as an empty string, which yields a new empty list instead of
        // being parsed.
        if (TextUtils.isEmpty(cache_json)) {
            return new ArrayList<>();
        }
        // Parsed against the raw ArrayList class, so elements come back in Gson's default mapping
        // of JSON values rather than a typed list.
        return GsonUtils.fromJson(cache_json, ArrayList.class);
    }

    public ArrayList<String> getSearchList() {
        String cache_json = sp.getString("searchList", "");
        if (TextUtils.isEmpty(cache_json)) {
            return new ArrayList<>();
        }
        return GsonUtils.fromJson(cache_json, ArrayList.class);
    }

    public void setSearchList(ArrayList<String> searchList) {
        sp.put("searchList", GsonUtils.toJson(searchList));
    }

    /**
     * Unlike the list getters there is no empty-string guard, so a missing key is passed straight
     * to GsonUtils.fromJson.
     */
    public ReviewNowListData getReviewNowListData() {
        return GsonUtils.fromJson(sp.getString("ReviewNowListData", ""),
                ReviewNowListData.class);
    }

    public void setReviewNowListData(ReviewNowListData reviewNowListData) {
        sp.put("ReviewNowListData", GsonUtils.toJson(reviewNowListData));
    }

    //获取登录账号
    public String getLoginTel() {
        return sp.getString("loginTel", "");
    }


    public void setLoginTel(String loginTel) {
        sp.put("loginTel", loginTel);
    }

    //获取接口链接
    public String getHostUrl() {
        return sp.getString("HostUrl", "http://www.service.example/");
    }


    public void setHostUrl(String url) {
        sp.put("HostUrl", url);
    }

    //获取WEBurl
    public String getHostWebUrl() {
        return sp.getString("HostWebUrl", "http://as.com/");
    }

    public void setHostWebUrl(String url) {
        sp.put("HostWebUrl", url);
    }

    //获取H5 WEBurl
    public String getHostH5WebUrl() {
        return sp.getString("HostH5WebUrl", "http:/");
    }

    public void setHostH5WebUrl(String url) {
        sp.put("HostH5WebUrl", url);
    }


    public String getWxId() {
        LogUtils.w("----wxId:" + sp.getString("wxId", ""));
        return sp.getString("wxId", "");
    }

    public void setWxId(String url) {
        sp.put("wxId", url);
    }

    public String getWxSecret() {
        return sp.getString("wxSecret", "");
    }

    public void setWxSecret(String url) {
        sp.put("wxSecret", url);
    }

    /**
     * 是否是测试地址
     */
    public Boolean isTestUrl() {
        // Checks the stored host, or the default when none is stored; after setServer(false) this
        // returns true.
        return getHostUrl().contains("test");
    }


    /**
     * 设置服务器
     */
    public void setServer(boolean isWeb) {
        // true stores the production host and false the test host; only HostUrl changes, the web
        // and H5 hosts stay as they are.
        if (isWeb) {
            setHostUrl("http://www.service.example/");
        } else {
            setHostUrl("http://appapitest.service.example/");
        }
    }
}
