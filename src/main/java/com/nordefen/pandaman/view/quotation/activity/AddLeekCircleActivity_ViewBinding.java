/*
 * Connects AddLeekCircleActivity's annotated fields and its commit handler to views, and undoes
 * that in unbind. The one-argument constructor searches the window's decor view, and each required
 * lookup fails if the id is absent or the view has another type.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class AddLeekCircleActivity_ViewBinding implements Unbinder {
    private AddLeekCircleActivity target;

    private View viewCommit;

    @UiThread
    public AddLeekCircleActivity_ViewBinding(AddLeekCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLeekCircleActivity_ViewBinding(final AddLeekCircleActivity target, View source) {
        this.target = target;

        View view;
        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
        target.mGridImgs = Utils.findRequiredViewAsType(source, R.id.grid_imgs, "field 'mGridImgs'", GridView.class);
        target.mRecyLabels = Utils.findRequiredViewAsType(source, R.id.recy_labels, "field 'mRecyLabels'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commitOnClick'");
        viewCommit = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.commitOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLeekCircleActivity target = this.target;
        // A second unbind throws; target is cleared first, so any later call sees the binding as
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNaviTitle = null;
        target.mEditContent = null;
        target.mGridImgs = null;
        target.mRecyLabels = null;

        // Removing the listener stops the commit view from holding the activity through the click
        // handler.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
