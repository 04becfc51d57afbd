/*
 * Binds InvisitRewardActivity's annotated fields to views looked up by id under a root view, and
 * wires two click targets to goMyCode and cashOnClick. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the layout is set. unbind nulls every
 * bound field, removes both listeners and throws if called a second time.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class InvisitRewardActivity_ViewBinding implements Unbinder {

    private InvisitRewardActivity target;

    /**
     * Held only so unbind can remove the listeners set on these views.
     */
    private View goMyCodeView;
    private View cashView;

    @UiThread
    public InvisitRewardActivity_ViewBinding(InvisitRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvisitRewardActivity_ViewBinding(final InvisitRewardActivity target, View source) {
        this.target = target;

        // Each lookup throws at binding time if the id is missing or has an unexpected view type.
        // The message names the field involved.
        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mImgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'mImgIdentity'", ImageView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
        target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
        target.mTvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'mTvNum3'", TextView.class);
        target.mTvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'mTvNum4'", TextView.class);
        target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
        target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
        target.mRecyToday = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyToday'", RecyclerView.class);
        View view;
        // tv_my_code is only a click target, so it has no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_my_code, "method 'goMyCode'");
        goMyCodeView = view;
        // Debouncing drops a click that follows another too closely, so one tap opens the
        // invite-code screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goMyCode();
            }
        });
        // The same pattern as tv_my_code: tv_cash is looked up only to route clicks to
        // cashOnClick.
        view = Utils.findRequiredView(source, R.id.tv_cash, "method 'cashOnClick'");
        cashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cashOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvisitRewardActivity target = this.target;
        // Clearing target before nulling fields makes a repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNaviTitle = null;
        target.mTvName = null;
        target.mImgIdentity = null;
        target.mTvPhone = null;
        target.mTvLevel = null;
        target.mTvNum1 = null;
        target.mTvNum2 = null;
        target.mTvNum3 = null;
        target.mTvNum4 = null;
        target.mRefreshContent = null;
        target.mFrameLoad = null;
        target.mRecyToday = null;

        // Removing the listeners releases the anonymous classes that capture the activity.
        goMyCodeView.setOnClickListener(null);
        goMyCodeView = null;
        cashView.setOnClickListener(null);
        cashView = null;
    }
}
