/*
 * A Glide bitmap transformation that rounds corners, with the dp radius converted to pixels once
 * from the screen density. Equality, the hash and the disk cache key all come from ID plus the
 * pixel radius. Instances with the same radius therefore share cached results, and each different
 * radius gets its own cache entry.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image by a radius given in dp; a radius of 0 leaves it square.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zenvonix.commonlib.weight.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // For example, 8 dp at density 2.75 gives round(22.0) = 22 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return radius > 0 ? TransformationUtils.roundedCorners(pool, toTransform, radius) : toTransform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
