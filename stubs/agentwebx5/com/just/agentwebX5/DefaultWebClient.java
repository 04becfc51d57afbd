/* Stand-in for the AgentWebX5 library's DefaultWebClient: keeps http(s) pages in the web view and hands other links (alipays:,
 * weixin:, tel:, ...) to the app that opens them. */
package com.just.agentwebX5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {
    /** ASK: the user confirms before another app opens. */
    public enum OpenOtherPageWays {
        ASK
    }

    private final Activity activity;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknown;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknown) {
        this.activity = activity;
        this.ways = ways;
        this.interceptUnknown = interceptUnknown;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) return false;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) return interceptUnknown;
        if (ways != OpenOtherPageWays.ASK) {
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
