/* Stand-in for the AgentWebX5 library: c_2 is the shrunk name some callers write for AgentWebX5,
 * and c_2.h_2 for its PreAgentWeb; both only give the real ones these names. */
package com.just.agentwebX5;

import android.webkit.WebView;

public class c_2 extends AgentWebX5 {
    c_2(WebView web) {
        super(web);
    }

    public static class h_2 extends PreAgentWeb {
        h_2(WebView web) {
            super(web);
        }

        /** ready() */
        public h_2 atr() {
            return this;
        }
    }
}
