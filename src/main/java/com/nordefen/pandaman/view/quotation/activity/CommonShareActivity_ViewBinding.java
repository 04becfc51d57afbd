/*
 * Binds CommonShareActivity's annotated fields and its three click handlers to views, and releases
 * them in unbind. The one-argument constructor uses the window's decor view as the search root,
 * and each field lookup fails if its id is missing or the view has another type.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class CommonShareActivity_ViewBinding implements Unbinder {
    private CommonShareActivity target;

    private View viewShareFriends;
    private View viewShareCircle;
    private View viewSave;

    @UiThread
    public CommonShareActivity_ViewBinding(CommonShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonShareActivity_ViewBinding(final CommonShareActivity target, View source) {
        this.target = target;

        View view;
        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mFrameShareContent = Utils.findRequiredViewAsType(source, R.id.frame_share_content, "field 'mFrameShareContent'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'mImgScan'", ImageView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // shareFriends has no view id in its annotation, so its listener goes on the source view
        // itself; with the one-argument constructor that is the whole decor view rather than a
        // child button.
        view = source;
        viewShareFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.shareFriends(p0);
            }
        });
        // The share-circle and save buttons each get their own debouncing listener, which ignores
        // a click arriving too soon after the previous one.
        view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'shareCircle'");
        viewShareCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.shareCircle(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
        viewSave = view;
        // Clicks on tv_save go to the public save(View), which calls the private no-argument save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.save(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonShareActivity target = this.target;
        // Calling unbind twice throws; target is nulled before the fields are cleared, so a second
        // call is caught at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNaviTitle = null;
        target.mFrameShareContent = null;
        target.mTvTitle = null;
        target.mImgScan = null;
        target.mImgHead = null;
        target.mImgContent = null;
        target.mScrollView = null;

        // Each listener, including the one on the source view, is removed so those views stop
        // referencing the activity.
        viewShareFriends.setOnClickListener(null);
        viewShareFriends = null;
        viewShareCircle.setOnClickListener(null);
        viewShareCircle = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
