/* Stand-in for youth Banner (com.youth.banner): loads one banner item into its image view. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows {@code path}, one of the items given to Banner.setImages, in {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
