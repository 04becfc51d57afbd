/* Stand-in for the AgentWebX5 library's DefaultWebClient (shrunk name p; p.b_2 is its
 * OpenOtherPageWays): keeps http(s) pages in the web view and hands other links (alipays:,
 * weixin:, tel:, ...) to the app that opens them. */
package com.just.agentwebX5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class p extends WebViewClient {
    /** ASK: the user confirms before another app opens. */
    public enum b_2 {
        ASK
    }

    private final Activity activity;
    private final b_2 ways;
    private final boolean interceptUnknown;

    p(Activity activity, b_2 ways, boolean interceptUnknown) {
        this.activity = activity;
        this.ways = ways;
        this.interceptUnknown = interceptUnknown;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) return false;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) return interceptUnknown;
        if (ways != b_2.ASK) {
            activity.startActivity(intent);
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage("是否打开其他应用？")
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return true;
    }
}
