/*
 * Registers with Glide as a library module. It swaps the loader used for GlideUrl to InputStream
 * for an OkHttp3 loader, so remote images are fetched through the client handed to
 * OkHttpUrlLoader.Factory below.
 */
package com.zenvonix.commonlib.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

@GlideModule
public class GlideConfigModule extends LibraryGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        //图片加载库核心代码更改为okhttp3
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(cc.shinichi.library.b.b.a.c_2.cD()));
    }
}
