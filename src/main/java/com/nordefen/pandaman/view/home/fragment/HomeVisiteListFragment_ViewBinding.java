/*
 * Wires HomeVisiteListFragment's three @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in source with Utils.findRequiredViewAsType,
 * passing the field name for its error message. unbind nulls the fields and the stored target, so
 * a second unbind call throws IllegalStateException.
 */
package com.nordefen.pandaman.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.nordefen.pandaman.R;

public class HomeVisiteListFragment_ViewBinding implements Unbinder {
  private HomeVisiteListFragment target;

  @UiThread
  public HomeVisiteListFragment_ViewBinding(HomeVisiteListFragment target, View source) {
    this.target = target;

    target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
    target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
    target.mRecyOrders = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyOrders'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVisiteListFragment target = this.target;
    // Clearing target before the fields makes unbind work once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshContent = null;
    target.mFrameLoad = null;
    target.mRecyOrders = null;
  }
}
