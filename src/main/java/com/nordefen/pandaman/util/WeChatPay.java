/*
 * Sends payment requests to the WeChat app through its open SDK. getInstance builds one shared
 * object on its first call, creating the IWXAPI with the given context and registering the app id
 * from RefreshConfig. pay then copies the order fields it is given into a PayReq, logs it and
 * hands it to the SDK, logging the boolean that sendReq returns.
 */
package com.nordefen.pandaman.util;

import android.content.Context;

import com.zenvonix.networklib.json.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nordefen.pandaman.constant.RefreshConfig;

import java.util.Date;
import java.util.Random;

public class WeChatPay {
    private static WeChatPay instance;

    private IWXAPI api;

    private PayReq payReq;

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static WeChatPay getInstance(Context context) {
        if (instance == null) {
            synchronized (WeChatPay.class) {
                instance = new WeChatPay();
                instance.api = WXAPIFactory.createWXAPI(context, null);
                instance.api.registerApp(RefreshConfig.wxAppId);
            }
        }
        return instance;
    }

    /**
     * 微信支付
     */
    public void pay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue
    ) {
        // A fresh PayReq on each call, so no field from an earlier payment carries over.
        payReq = new PayReq();

        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.packageValue = packageValue;
        payReq.sign = sign;

        LogUtils.d(GsonUtils.toJson(payReq));
        LogUtils.d(api.sendReq(payReq));
    }

    /**
     * 生成随机字符串
     */
    private String createNonceStr() {
        Random random = new Random();
        return random.nextInt(10000) + "";
    }

    /**
     * 生成时间戳
     */
    private String createTimeStamp() {
        return new Date().getTime() / 10 + "";
    }
}
