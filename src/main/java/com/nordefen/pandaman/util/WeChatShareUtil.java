/*
 * Shares text or a local image file through WeChat, using the SDK client held by MyApplication.
 * Each method fills a WXMediaMessage, wraps it in a SendMessageToWX.Req with a transaction string
 * and a scene taken from the scene argument, then calls sendReq. For an image the file is decoded
 * and the full bitmap is sent together with a 120×120 PNG thumbnail.
 */
package com.nordefen.pandaman.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.nordefen.pandaman.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 微信分享工具类
 * 支持分享文本和图片到微信好友/朋友圈
 */
public class WeChatShareUtil {

    /**
     * 分享文本到微信
     * @param text 要分享的文本内容
     * @param scene 场景：1-聊天界面，其他-朋友圈
     */
    public static void shareText(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        // The text also serves as the message description.
        message.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline; // 1-聊天，其他-朋友圈

        MyApplication.Companion.getInstance().api.sendReq(req);
    }

    /**
     * 分享图片到微信
     * @param imgPath 图片路径
     * @param scene 场景：1-聊天界面，其他-朋友圈
     */
    public static void shareImage(String imgPath, int scene) {
        // Only a missing or unopenable file is caught; it is logged and nothing is sent.
        File file = new File(imgPath);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            Bitmap bmp = BitmapFactory.decodeStream(fileInputStream);

            // 初始化 WXImageObject 和 WXMediaMessage 对象
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // 设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
            bmp.recycle();
            msg.thumbData = toThumbnailBytes(thumbBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

            MyApplication.Companion.getInstance().api.sendReq(req);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs whether sending finished or the file could not be opened, so the stream is
            // always released once opened.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将 Bitmap 转换为字节数组（用于缩略图）
     */
    private static byte[] toThumbnailBytes(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole thumbnail is returned
        // as bytes for msg.thumbData.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    private static String buildTransaction(final String type) {
        // A null type gives the bare millisecond value, otherwise the type is prefixed, such as
        // "img" followed by the current millis; two calls in the same millisecond with the same
        // type give equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
