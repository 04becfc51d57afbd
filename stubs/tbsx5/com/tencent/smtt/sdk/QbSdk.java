/* Stand-in for the Tencent TBS X5 SDK: there is no X5 core to load (pages run on the system
 * android.webkit.WebView), so initialisation only records that it ran and reports so. */
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {
    private static boolean inited;

    public interface PreInitCallback {
        /** isX5Core is false: the system WebView is used. */
        void onViewInitFinished(boolean isX5Core);

        void onCoreInitFinished();
    }

    /** Reports both steps as finished (callback may be null). */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        inited = true;
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void preInit(Context context, PreInitCallback callback) {
        initX5Environment(context, callback);
    }

    /** Whether initX5Environment or preInit has run. */
    public static boolean isTbsCoreInited() {
        return inited;
    }
}
