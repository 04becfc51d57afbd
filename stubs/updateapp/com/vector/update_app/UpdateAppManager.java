/* Stand-in for the update-app library: asks the caller's HttpManager for the update info, hands it
 * to the caller's hooks and shows the update dialog, which downloads the APK with the system
 * DownloadManager. */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.vector.a.b_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final String url;
    private final HttpManager http;
    private boolean post;
    private Map<String, String> params = new HashMap<>();
    private String targetPath;
    private UpdateAppBean bean;

    public UpdateAppManager(Activity activity, String url, HttpManager http) {
        this.activity = activity;
        this.url = url;
        this.http = http;
    }

    /** true asks by POST, false by GET. */
    public void setPost(boolean post) {
        this.post = post;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /** The folder the APK is downloaded into. */
    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    /**
     * Runs the callback's before hook, asks the server and, on the main thread, parses
     * the answer with the callback's parse hook; an update marked "Yes" goes to its new-app hook,
     * anything else to its no-new-app hook. A failed request or parse is only logged.
     */
    public void checkNewApp(final b_2 callback) {
        callback.getBefore().invoke();
        final Handler main = new Handler(Looper.getMainLooper());
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        UpdateAppBean parsed;
                        try {
                            parsed = callback.getParse().invoke(result);
                        } catch (Exception e) {
                            Log.w("UpdateAppManager", "update info not understood", e);
                            return;
                        }
                        if (parsed != null && "Yes".equals(parsed.update)) {
                            bean = parsed;
                            callback.getHasNewApp().invoke(parsed, UpdateAppManager.this);
                        } else {
                            callback.getNoNewApp().invoke();
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.w("UpdateAppManager", "update check failed: " + error);
            }
        };
        if (post) http.asyncPost(url, params, answer);
        else http.asyncGet(url, params, answer);
    }

    /**
     * The new version and its notes, with "update now" and, unless the update
     * is forced, "later". A forced dialog cannot be dismissed and stays up while downloading.
     */
    public void showDialogFragment() {
        if (bean == null) return;
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (bean.newVersion == null ? "" : bean.newVersion))
                .setMessage(bean.updateLog)
                .setPositiveButton("立即更新", null)
                .setNegativeButton(bean.constraint ? null : "以后再说", null)
                .setCancelable(!bean.constraint)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
                if (!bean.constraint) dialog.dismiss();
            }
        });
    }

    private void download() {
        Uri apk = Uri.parse(bean.apkFileUrl);
        DownloadManager.Request request = new DownloadManager.Request(apk)
                .setTitle(bean.newVersion)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (targetPath != null) {
            String name = apk.getLastPathSegment();
            request.setDestinationUri(Uri.fromFile(new File(targetPath, name == null ? "update.apk" : name)));
        }
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
