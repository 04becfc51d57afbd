package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The lists' pull-to-refresh and load-more layout, with the switches the list code names.
 */
public class SuperSwipeRefreshLayout extends SmartRefreshLayout {

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the refresh animation; the refresh listener then loads. */
    public void triggerAutoRefresh() {
        autoRefresh();
    }

    public void setEnabledLoadMore(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    /** Turns pull-to-refresh on or off. */
    public void setEnabledSwipeLayout(boolean enabled) {
        setEnableRefresh(enabled);
    }
}
