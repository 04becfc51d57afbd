/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner): builds a page image view from a local resource. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class BGABannerUtil {
    /**
     * An ImageView showing {@code resId}; a bitmap resource is decoded at the largest power-of-two
     * reduction that fits {@code size}'s max without going below its min.
     */
    public static ImageView getItemImageView(Context context, int resId, BGALocalImageSize size, ImageView.ScaleType scaleType) {
        ImageView image = new ImageView(context);
        image.setScaleType(scaleType);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, o);
        int sample = 1;
        while ((o.outWidth / sample > size.maxWidth || o.outHeight / sample > size.maxHeight)
                && o.outWidth / (sample * 2) >= size.minWidth && o.outHeight / (sample * 2) >= size.minHeight) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, o);
        if (bitmap != null) image.setImageBitmap(bitmap);
        else image.setImageResource(resId);
        return image;
    }
}
