/*
 * Wires the @BindView fields of RankingType1Fragment and its tv_more click handler to the inflated
 * layout, and undoes both in unbind.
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

public class RankingType1Fragment_ViewBinding implements Unbinder {
  private RankingType1Fragment target;

  private View viewTvMore;

  @UiThread
  public RankingType1Fragment_ViewBinding(final RankingType1Fragment target, View source) {
    this.target = target;

    target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
    target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
    target.mRecyOrders = Utils.findRequiredViewAsType(source, R.id.recy_data ,"field 'mRecyOrders'", RecyclerView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitle3'", TextView.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'mTvTitle4'", TextView.class);

    // tv_more is looked up once and serves both the field and the click listener; the raw view is
    // kept in viewTvMore so that unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'moreOnClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewTvMore = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // moreOnClick and posts its EventBus code only once.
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
    RankingType1Fragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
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

    // Detaching the listener stops a later tap from calling moreOnClick on a fragment whose views
    // are already null.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
