/*
 * Butter Knife binding that assigns ExtensionPosterActivity's annotated fields from views in its
 * layout and routes three clicks to its handler methods. Every lookup must find its id, so it can
 * only succeed once the layout is in place. unbind reverses each field assignment and listener,
 * and it may be called only once.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.MyImageView;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class ExtensionPosterActivity_ViewBinding implements Unbinder {
    private ExtensionPosterActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View sharePosterView;
    private View copyView;
    private View shareUrlView;

    @UiThread
    public ExtensionPosterActivity_ViewBinding(ExtensionPosterActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtensionPosterActivity_ViewBinding(final ExtensionPosterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view has a
        // different type.
        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mRecyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyData'", RecyclerView.class);
        target.mFramePoster = Utils.findRequiredViewAsType(source, R.id.frame_base, "field 'mFramePoster'", FrameLayout.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", MyImageView.class);
        target.mImgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'mImgScan'", ImageView.class);
        target.mTvShowCode = Utils.findRequiredViewAsType(source, R.id.tv_show_code, "field 'mTvShowCode'", TextView.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share_poster, "method 'sharePoster'");
        sharePosterView = view;
        // Debouncing listeners ignore a click that arrives while a previous one is still pending,
        // so one rapid double tap cannot start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharePoster(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyCodeOnClick'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyCodeOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_url, "method 'copyUrlOnClick'");
        shareUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyUrlOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtensionPosterActivity target = this.target;
        // A second call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so the check above catches any later call.
        this.target = null;

        target.mNaviTitle = null;
        target.mRecyData = null;
        target.mFramePoster = null;
        target.mImgBg = null;
        target.mImgScan = null;
        target.mTvShowCode = null;
        target.mTvCode = null;
        target.mTvStep = null;

        // Detaching the listeners drops their references to the activity.
        sharePosterView.setOnClickListener(null);
        sharePosterView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        shareUrlView.setOnClickListener(null);
        shareUrlView = null;
    }
}
