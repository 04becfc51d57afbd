/* Stand-in for the BigImageViewPager library's ImagePreview (shrunk name b_2): opens
 * ImagePreviewActivity on one image. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class b_2 {
    private Context context;
    private String image;

    /** getInstance(): a fresh preview request each time. */
    public static b_2 cf() {
        return new b_2();
    }

    /** setContext */
    public b_2 H(Context context) {
        this.context = context;
        return this;
    }

    /** setImage: an address or file path. */
    public b_2 L(String image) {
        this.image = image;
        return this;
    }

    /** setShowDownButton: the stand-in offers no download button, so this changes nothing. */
    public b_2 j(boolean show) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class).putExtra(ImagePreviewActivity.IMAGE, image);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
