/* Stand-in for the previewlibrary library: one image handed to the preview. */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    /** The image's address or file path. */
    String getUrl();

    /** Where the thumbnail sits on screen (may be null); the stand-in does not animate from it. */
    Rect getBounds();
}
