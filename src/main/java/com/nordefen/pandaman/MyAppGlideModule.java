/*
 * Configures Glide when the generated module runs. It swaps the default GlideUrl-to-InputStream
 * loader for an OkHttp-backed one built on the client that cD() returns, so network image fetches
 * go through that client.
 */
package com.nordefen.pandaman;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * 配置glide
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // replace drops every loader registered for this model and data pair, so the OkHttp
        // factory becomes the only one.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(cc.shinichi.library.b.b.a.c_2.cD())); //注册图片加载框架okhttp
    }
}
