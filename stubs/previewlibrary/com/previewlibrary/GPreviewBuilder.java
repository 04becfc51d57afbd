/* Stand-in for the previewlibrary library's GPreviewBuilder (shrunk name b_2; b_2.a_2 is its
 * IndicatorType): opens GPreviewActivity on the images given. */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    /** Number shows "page/count" under the image. */
    public enum a_2 {
        Number
    }

    private final Activity activity;
    private final Intent intent;

    private b_2(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, GPreviewActivity.class);
    }

    /** from(activity) */
    public static b_2 aj(Activity activity) {
        return new b_2(activity);
    }

    /** setData */
    public <T extends IThumbViewInfo> b_2 aJ(List<T> data) {
        ArrayList<String> urls = new ArrayList<>();
        for (T info : data) urls.add(info.getUrl());
        intent.putStringArrayListExtra(GPreviewActivity.URLS, urls);
        return this;
    }

    /** setCurrentIndex */
    public b_2 og(int index) {
        intent.putExtra(GPreviewActivity.INDEX, index);
        return this;
    }

    /** setSingleFling: true closes the preview on a tap. */
    public b_2 dU(boolean singleFling) {
        intent.putExtra(GPreviewActivity.TAP_CLOSES, singleFling);
        return this;
    }

    /** setType */
    public b_2 a(a_2 type) {
        intent.putExtra(GPreviewActivity.NUMBER, type == a_2.Number);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
