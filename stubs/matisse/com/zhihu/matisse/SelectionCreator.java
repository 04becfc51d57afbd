/* Stand-in for the Matisse library: the settings of one pick, ending in forResult. */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * The system picker has no counter, orientation lock or thumbnail scale, so countable,
 * restrictOrientation and thumbnailScale are accepted as steps and change nothing.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private Set<MimeType> types;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        types = mimeTypes;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** Above 1 the picker lets the user pick several images. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    /** Opens the system picker for the chosen types; read the answer with Matisse.obtainResult. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (types != null) {
            String[] mimes = new String[types.size()];
            int i = 0;
            for (MimeType t : types) mimes[i++] = t.mime;
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.start(intent, requestCode);
    }
}
