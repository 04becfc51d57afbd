/*
 * Binds HotSearchActivity's annotated fields to views looked up by id under a root view, and wires
 * the clear icon and the search button to the activity's click methods. The one-argument
 * constructor uses the window's decor view as that root, so the layout must already be set. unbind
 * clears every field and detaches both listeners. It may run only once.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.nordefen.pandaman.R;

public class HotSearchActivity_ViewBinding implements Unbinder {

    private HotSearchActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these two views.
     */
    private View view2131231665;
    private View view2131231063;

    @UiThread
    public HotSearchActivity_ViewBinding(HotSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // message names the field.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        target.mLineHistrory = Utils.findRequiredViewAsType(source, R.id.line_hostrory, "field 'mLineHistrory'", LinearLayout.class);
        target.mFLContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mFLContent'", FlexboxLayout.class);
        // img_clear is both a field and a click target, so it is looked up once as a View and then
        // cast.
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'clearOnClick'");
        target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
        view2131231063 = view;
        // The debouncing listener ignores a click that arrives right after another one, so a
        // double tap does not open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearOnClick(view);
            }
        });
        target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
        target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
        target.mRecyToday = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyToday'", RecyclerView.class);
        // tv_search has no field. It is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchOnClick'");
        view2131231665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.searchOnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchActivity target = this.target;
        // Clearing target first makes a second call fail fast instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mEditSearch = null;
        target.mLineHistrory = null;
        target.mFLContent = null;
        target.mImgClear = null;
        target.mRefreshContent = null;
        target.mFrameLoad = null;
        target.mRecyToday = null;

        // Detaching the listeners drops the anonymous classes that still reference the activity.
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231665.setOnClickListener(null);
        view2131231665 = null;
    }
}
