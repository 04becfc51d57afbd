/*
 * Butter Knife binding for HomeSearchResultActivity that looks up five views by id into the
 * activity's fields. It sends taps on the search button to searchOnClick through a debouncing
 * listener. unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.nordefen.pandaman.R;

public class HomeSearchResultActivity_ViewBinding implements Unbinder {
    private HomeSearchResultActivity target;

    /**
     * Kept so unbind can detach its listener.
     */
    private View searchView;

    @UiThread
    public HomeSearchResultActivity_ViewBinding(HomeSearchResultActivity target) {
        // Searches from the decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeSearchResultActivity_ViewBinding(final HomeSearchResultActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw an exception naming the
        // field.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
        target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
        target.mRecyToday = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyToday'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchOnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchResultActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mEditSearch = null;
        target.mRefreshContent = null;
        target.mFrameLoad = null;
        target.mRecyToday = null;

        // Detaching the listener drops its reference to the activity.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
