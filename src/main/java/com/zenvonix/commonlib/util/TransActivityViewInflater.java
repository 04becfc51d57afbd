package com.zenvonix.commonlib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

/**
 * The view inflater of utilcode's permission screen (UtilsTransActivity, style ActivityTranslucent),
 * the app's one androidx AppCompat activity. The app's resources hold the support library's
 * abc_screen_* layouts, which name android.support.v7.widget classes where the androidx delegate
 * casts to its own: those tags are built as their androidx.appcompat.widget twins.
 */
public class TransActivityViewInflater extends AppCompatViewInflater {
    private static final String SUPPORT_WIDGET = "android.support.v7.widget.";

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        if (!name.startsWith(SUPPORT_WIDGET)) {
            return null;
        }
        try {
            return (View) Class.forName("androidx.appcompat.widget." + name.substring(SUPPORT_WIDGET.length()))
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
