/*
 * Connects HelpListActivity's title bar, swipe-refresh layout, loading frame and recycler view to
 * views found by id. unbind sets them back to null. The one-argument constructor searches the
 * activity's decor view, and every lookup throws if its id is missing or the view has another
 * type.
 */
package com.nordefen.pandaman.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class HelpListActivity_ViewBinding implements Unbinder {
    private HelpListActivity target;

    @UiThread
    public HelpListActivity_ViewBinding(HelpListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpListActivity_ViewBinding(HelpListActivity target, View source) {
        this.target = target;

        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
        target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
        // The recycler field mRecyToday is filled from the view with id recy_data.
        target.mRecyToday = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyToday'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpListActivity target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNaviTitle = null;
        target.mRefreshContent = null;
        target.mFrameLoad = null;
        target.mRecyToday = null;
    }
}
