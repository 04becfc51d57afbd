/*
 * Binds the ViewPager and the tab RecyclerView of RankingTypeListBaseFragment's layout to its
 * fields and clears them in unbind. Both are required views found by id in the given root and cast
 * to the field's type. Calling unbind twice throws IllegalStateException.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordefen.pandaman.R;

public class RankingTypeListBaseFragment_ViewBinding implements Unbinder {
  private RankingTypeListBaseFragment target;

  @UiThread
  public RankingTypeListBaseFragment_ViewBinding(RankingTypeListBaseFragment target, View source) {
    this.target = target;

    target.mVP = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVP'", ViewPager.class);
    target.mRecyTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'mRecyTop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTypeListBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding neither view after unbinding.
    target.mVP = null;
    target.mRecyTop = null;
  }
}
