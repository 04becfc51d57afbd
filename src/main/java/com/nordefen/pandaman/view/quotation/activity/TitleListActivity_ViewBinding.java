/*
 * Binds TitleListActivity's refresh layout, loading frame, recycler view, title bar and header
 * views to their layout ids. There are no click bindings, so unbind only clears the target and
 * nulls the fields. The binding is meant to be constructed once and unbound once, and a second
 * unbind throws.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class TitleListActivity_ViewBinding implements Unbinder {
  private TitleListActivity target;

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target) {
    // Uses the decor view as the lookup root, so binding must happen after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target, View source) {
    this.target = target;

    // Any missing or wrongly typed id throws IllegalStateException naming the field, so layout
    // edits show up at bind time rather than as a null field later.
    target.mRefreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'mRefreshContent'", SuperSwipeRefreshLayout.class);
    target.mFrameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'mFrameLoad'", FrameLayout4Loading.class);
    target.mRecyOrders = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyOrders'", RecyclerView.class);
    target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
    target.mImgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'mImgTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleListActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind reaches this throw instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the views be collected with the layout even while the activity object is
    // still referenced.
    target.mRefreshContent = null;
    target.mFrameLoad = null;
    target.mRecyOrders = null;
    target.mNaviTitle = null;
    target.mImgTitle = null;
    target.mTvTitle = null;
    target.mTvNum = null;
  }
}
