/*
 * Binds the views of RankingType2Fragment's layout to its fields, connects the more link's click
 * to moreOnClick, and undoes both in unbind. The constructor looks up each required view by id in
 * the given root view and casts it to the field's type. It also keeps the more view so that its
 * listener can be removed later. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.nordefen.pandaman.R;

public class RankingType2Fragment_ViewBinding implements Unbinder {
  private RankingType2Fragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets on it.
   */
  private View moreView;

  @UiThread
  public RankingType2Fragment_ViewBinding(final RankingType2Fragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
    target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
    target.mRecyOrders = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyOrders'", RecyclerView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitle3'", TextView.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'mTvTitle4'", TextView.class);
    // Found once and cast separately, because the same view backs both the mTvMore field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'moreOnClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and forwards the rest
    // through doClick. moreOnClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingType2Fragment target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshContent = null;
    target.mFrameLoad = null;
    target.mRecyOrders = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
    target.mTvMore = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
