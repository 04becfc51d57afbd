/*
 * WeChat settings: four placeholder constants plus the id and the secret. The id and secret are
 * read once from LocalDataUtil when the class first loads and are fixed after that.
 */
package com.nordefen.pandaman.constant;

import com.nordefen.pandaman.util.LocalDataUtil;

/**
 * 名称：WxConfig<p>
 * 描述：微信配置文件<p>
 */
public class WxConfig {

    public static final String wxPlaceholderA = "";
    public static final String wxPlaceholderB = "";
    public static final String wxPlaceholderC = "";
    public static final String wxPlaceholderD = "";

    public static final String wxId = LocalDataUtil.getInstance().getWxId();//微信ID
    public static final String wxSecret = LocalDataUtil.getInstance().getWxSecret();//微信密钥
}
