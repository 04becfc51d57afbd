/* Stand-in for the AgentWebX5 library: puts a ready android.webkit.WebView (JavaScript on, an
 * optional loading bar) into the parent the caller gives and loads the URL given to go. */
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

    /** The first step of the chain that ends in createAgentWeb() / ready() and go(url). */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebCreator getWebCreator() {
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

    /** strict turns off file access from pages. */
    public enum SecurityType {
        strict
    }

    public static final class WebCreator {
        private final WebView web;

        WebCreator(WebView web) {
            this.web = web;
        }

        /** The web view. */
        public WebView get() {
            return web;
        }
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;
        private DefaultWebClient.OpenOtherPageWays openOtherPage;
        private boolean interceptUnknown;
        private SecurityType security;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** A thin loading bar over the top of the page. */
        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** The bar keeps the platform colour. */
        public Builder defaultProgressBarColor() {
            return this;
        }

        /** How links into other apps are opened. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPage = ways;
            return this;
        }

        /** Links no app can open are dropped instead of loaded. */
        public Builder interceptUnkownUrl() {
            interceptUnknown = true;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            security = type;
            return this;
        }

        /** Builds the web view and adds it to the parent. */
        public PreAgentWeb createAgentWeb() {
            WebView web = new WebView(activity);
            WebSettings s = web.getSettings();
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            if (security == SecurityType.strict) s.setAllowFileAccess(false);
            web.setWebViewClient(new DefaultWebClient(activity, openOtherPage, interceptUnknown));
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
            return new PreAgentWeb(web);
        }
    }

    /** The web view built and placed, waiting for its first URL. */
    public static class PreAgentWeb {
        final WebView web;

        PreAgentWeb(WebView web) {
            this.web = web;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url (an empty url loads nothing) and returns the agent. */
        public AgentWebX5 go(String url) {
            if (!TextUtils.isEmpty(url)) web.loadUrl(url);
            return new AgentWebX5(web);
        }
    }
}
