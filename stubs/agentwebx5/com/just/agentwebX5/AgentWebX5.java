/* Stand-in for the AgentWebX5 library: puts a ready android.webkit.WebView (JavaScript on, an
 * optional loading bar) into the parent the caller gives and loads the URL given to km. */
package com.just.agentwebX5;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWebX5 {
    private final WebView web;

    AgentWebX5(WebView web) {
        this.web = web;
    }

    /** with(activity): the first step of the chain that ends in ati() / atr() and km(url). */
    public static Builder af(Activity activity) {
        return new Builder(activity);
    }

    /** getWebCreator() */
    public WebCreator asO() {
        return new WebCreator(web);
    }

    /** Takes the web view out of its parent and destroys it. */
    public void destroy() {
        View frame = (View) web.getParent();
        if (frame != null && frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        web.destroy();
    }

    /** SecurityType; strict turns off file access from pages. */
    public enum i_2 {
        strict
    }

    public static final class WebCreator {
        private final WebView web;

        WebCreator(WebView web) {
            this.web = web;
        }

        /** get(): the web view. */
        public WebView aua() {
            return web;
        }
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;
        private p.b_2 openOtherPage;
        private boolean interceptUnknown;
        private i_2 security;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** setAgentWebParent */
        public Builder b(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** useDefaultIndicator: a thin loading bar over the top of the page. */
        public Builder atm() {
            indicator = true;
            return this;
        }

        /** defaultProgressBarColor: the bar keeps the platform colour. */
        public Builder ato() {
            return this;
        }

        /** setOpenOtherPageWays: how links into other apps are opened. */
        public Builder a(p.b_2 ways) {
            openOtherPage = ways;
            return this;
        }

        /** interceptUnkownUrl: links no app can open are dropped instead of loaded. */
        public Builder atg() {
            interceptUnknown = true;
            return this;
        }

        /** setSecutityType */
        public Builder a(i_2 type) {
            security = type;
            return this;
        }

        /** createAgentWeb: builds the web view and adds it to the parent. */
        public c_2.h_2 ati() {
            WebView web = new WebView(activity);
            WebSettings s = web.getSettings();
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            if (security == i_2.strict) s.setAllowFileAccess(false);
            web.setWebViewClient(new p(activity, openOtherPage, interceptUnknown));
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(web, new FrameLayout.LayoutParams(-1, -1));
            if (indicator) {
                final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                frame.addView(bar, new FrameLayout.LayoutParams(-1,
                        (int) (3 * activity.getResources().getDisplayMetrics().density)));
                web.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        bar.setProgress(progress);
                        bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                    }
                });
            }
            parent.addView(frame, params);
            return new c_2.h_2(web);
        }
    }

    /** The web view built and placed, waiting for its first URL. */
    public static class PreAgentWeb {
        final WebView web;

        PreAgentWeb(WebView web) {
            this.web = web;
        }

        /** go(url): loads url (an empty url loads nothing) and returns the agent. */
        public c_2 km(String url) {
            if (!TextUtils.isEmpty(url)) web.loadUrl(url);
            return new c_2(web);
        }
    }
}
