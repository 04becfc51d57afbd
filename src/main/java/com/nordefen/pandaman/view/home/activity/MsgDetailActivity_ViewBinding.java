/*
 * Binds MsgDetailActivity's four annotated fields to views looked up by id under a root view. The
 * one-argument constructor uses the window's decor view, so the layout must be set first. There
 * are no click bindings, so unbind only nulls the fields, and it throws if called twice.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {

    private MsgDetailActivity target;

    @UiThread
    public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
        // The target is kept so unbind can clear the same activity's fields later.
        this.target = target;

        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgDetailActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNaviTitle = null;
        target.mTvTitle = null;
        target.mTvDate = null;
        target.mTvContent = null;
    }
}
