package com.nordefen.pandaman.util;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.zenvonix.commonlib.weight.GlideRoundTransform;
import com.nordefen.pandaman.GlideApi;
import com.nordefen.pandaman.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Glide 图片加载工具类
 *
 * 提供便捷的图片加载方法，支持：
 * - 圆形头像加载
 * - 圆角图片加载
 * - 普通图片加载
 * - 支持自定义圆角半径、占位图和错误图
 *
 * 使用示例：
 *   GlideUtil.loadAvatar(context, imageView, avatarUrl);
 *   GlideUtil.loadRoundedImage(context, imageView, imageUrl, 7);
 */
public class GlideUtil {

    /**
     * 加载圆形头像
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param url 图片地址（支持 String 和 ResId）
     * @param <T> 数据类型（String 或资源 ID）
     */
    public static <T> void loadAvatar(Context context, ImageView imageView, T url) {
        // Circular crop with ic_head2 as the placeholder; the corner radius and error image are
        // passed as 0.
        loadImage(context, imageView, url, true, 0,
                R.mipmap.ic_head2, 0);
    }

    /**
     * 加载普通图片
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param url 图片地址（支持 String 和 ResId）
     * @param <T> 数据类型（String 或资源 ID）
     */
    public static <T> void loadPlainImage(Context context, ImageView imageView, T url) {
        loadImage(context, imageView, url, false, 0, 0, 0);
    }

    /**
     * 加载图片（支持圆形/圆角/普通）
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param url 图片地址（支持 String 和 ResId）
     * @param isCircular 是否圆形
     * @param cornerDp 圆角半径
     * @param placeholderRes 占位图资源 ID
     * @param errorRes 错误图资源 ID
     * @param <T> 数据类型（String 或资源 ID）
     */
    public static <T> void loadImage(Context context, ImageView imageView, T url,
                                     boolean isCircular, int cornerDp, int placeholderRes, int errorRes) {
        // When isCircular is false, GlideRoundTransform is still applied with cornerDp, so
        // loadPlainImage gets a radius of 0 rather than no transform. Placeholder and error IDs
        // are passed through unchanged, including 0.
        GlideApi.withContext(context)
                .load(url)
                .transform(isCircular ? new CircleCrop() : new GlideRoundTransform(context, cornerDp))
                .placeholder(placeholderRes)
                .error(errorRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载圆角图片（指定圆角半径）
     *
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param url 图片地址（支持 String 和 ResId）
     * @param radius 圆角半径
     * @param <T> 数据类型（String 或资源 ID）
     */
    public static <T> void loadRoundedImage(Context context, ImageView imageView, T url, int radius) {
        // Unlike loadImage, the radius goes through SizeUtils.dp2px before RoundedCorners, and no placeholder
        // or error image is set.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(SizeUtils.dp2px(radius)));

        GlideApi.withContext(context)
                .load(url)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 下载图片到文件（同步方法，需在后台线程调用）
     *
     * @param context 上下文
     * @param path 图片路径
     * @return 下载的文件，失败返回 null
     */
    public static File downloadImageFile(Context context, String path) {
        try {
            // Requests a 300 by 300 target for the download.
            FutureTarget<File> future =
                    GlideApi.withContext(context)
                            .download(path)
                            .submit(300, 300);
            // get() blocks until the download finishes, so this must not run on the main thread.
            // An interrupt or a failed load returns null.
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
}
