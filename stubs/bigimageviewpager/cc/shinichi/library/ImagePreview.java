/* Stand-in for the BigImageViewPager library's ImagePreview: opens ImagePreviewActivity on one
 * image. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ImagePreview {
    private Context context;
    private String image;

    /** A fresh preview request each time. */
    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** An address or file path. */
    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /** The stand-in offers no download button, so this changes nothing. */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class).putExtra(ImagePreviewActivity.IMAGE, image);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
