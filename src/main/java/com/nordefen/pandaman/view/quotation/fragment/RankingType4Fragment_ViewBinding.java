/*
 * Binds the three list views of RankingType4Fragment's layout to its fields and clears them again
 * in unbind. The constructor finds each required view by id in the given root and casts it to the
 * field's type. unbind may run only once, because it nulls the stored target and throws
 * IllegalStateException on a second call.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.nordefen.pandaman.R;

public class RankingType4Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RankingType4Fragment target;

  @UiThread
  public RankingType4Fragment_ViewBinding(RankingType4Fragment target, View source) {
    this.target = target;

    target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
    target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
    target.mRecyOrders = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyOrders'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingType4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the unbound layout.
    target.mRefreshContent = null;
    target.mFrameLoad = null;
    target.mRecyOrders = null;
  }
}
