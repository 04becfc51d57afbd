/*
 * Supplies the banner widget's image loader, fetching each banner image with Glide into the given
 * ImageView.
 */
package com.nordefen.pandaman.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so any other path type throws ClassCastException;
        // skipMemoryCache makes every display decode again instead of reusing cached bitmaps.
        Glide.with(context).load((String) path).apply(new RequestOptions().placeholder(0).skipMemoryCache(true)).into(imageView);
    }
}
