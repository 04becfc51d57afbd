/*
 * Binds the six views that RankingBaseFragment marks with @BindView to their layout ids, and
 * clears them again in unbind.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class RankingBaseFragment_ViewBinding implements Unbinder {
  private RankingBaseFragment target;

  @UiThread
  public RankingBaseFragment_ViewBinding(RankingBaseFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing from the inflated
    // layout or belongs to a view of another type.
    target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
    target.mVP = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVP'", ViewPager.class);
    target.mRecyTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'mRecyTop'", RecyclerView.class);
    target.mLineBase = Utils.findRequiredViewAsType(source, R.id.line_base, "field 'mLineBase'", LinearLayout.class);
    target.mTvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'mTvTabTitle'", TextView.class);
    target.mLineShotView = Utils.findRequiredViewAsType(source, R.id.line_shot_view, "field 'mLineShotView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingBaseFragment target = this.target;
    // A second unbind throws, because the first one clears target; nulling the fields lets the
    // view hierarchy be released while the fragment object lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNaviTitle = null;
    target.mVP = null;
    target.mRecyTop = null;
    target.mLineBase = null;
    target.mTvTabTitle = null;
    target.mLineShotView = null;
  }
}
