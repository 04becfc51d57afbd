/* Stand-in for the Matisse library: picks images through the system picker and reads the picked
 * Uris back from the result Intent. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** The result comes back to activity's onActivityResult. */
    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(new Matisse(activity, null));
    }

    /** The result comes back to fragment's onActivityResult. */
    public static SelectionCreator from(Fragment fragment) {
        return new SelectionCreator(new Matisse(fragment.getActivity(), fragment));
    }

    /** The picked Uris of a result Intent, in picking order; throws on a null Intent. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    void start(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
