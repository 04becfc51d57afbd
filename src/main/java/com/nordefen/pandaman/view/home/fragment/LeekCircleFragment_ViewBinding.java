/*
 * Binds LeekCircleFragment's five view fields to an inflated layout and routes clicks on the add
 * and banner images to addOnClick and advOnClick. Those two views are found with
 * Utils.findRequiredView and cast separately, because each serves both a field and a click method.
 * They are kept so that unbind can detach their listeners. unbind clears fields, listeners and the
 * target in one pass and throws IllegalStateException if called again.
 */
package com.nordefen.pandaman.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.nordefen.pandaman.R;

public class LeekCircleFragment_ViewBinding implements Unbinder {
  private LeekCircleFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View imgAddView;

  private View imgAdvView;

  @UiThread
  public LeekCircleFragment_ViewBinding(final LeekCircleFragment target, View source) {
    this.target = target;

    target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
    target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
    target.mRecyOrders = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyOrders'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'addOnClick'");
    target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    imgAddView = view;
    // ButterKnife's DebouncingOnClickListener forwards to the fragment through doClick and drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_adv, "field 'mImgAdv' and method 'advOnClick'");
    target.mImgAdv = Utils.castView(view, R.id.img_adv, "field 'mImgAdv'", ImageView.class);
    imgAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeekCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshContent = null;
    target.mFrameLoad = null;
    target.mRecyOrders = null;
    target.mImgAdd = null;
    target.mImgAdv = null;

    // The anonymous listeners hold the target, so they are removed before the view references are
    // dropped.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgAdvView.setOnClickListener(null);
    imgAdvView = null;
  }
}
