/*
 * Connects RankingDetailActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the matching field of the activity. It also attaches debounced click
 * listeners that forward to elseOnClick, copyOnClick and goBuyVIPOnClick. The three clickable
 * views are kept here so unbind can detach their listeners later. The required order is
 * constructor first, then unbind exactly once, since a second unbind throws.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.weight.CommentBottom;
import com.nordefen.pandaman.weight.CommentBottomList;
import com.nordefen.pandaman.weight.ExpendTv;

public class RankingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks bindings that were
   * already released.
   */
  private RankingDetailActivity target;

  /**
   * These three views are held only so unbind can remove their listeners; tv_copy and tv_scan have
   * no field on the activity, so these are the only references to them.
   */
  private View viewTvCopy;

  private View viewTvElse;

  private View viewTvScan;

  @UiThread
  public RankingDetailActivity_ViewBinding(RankingDetailActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's content,
    // but only once its content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingDetailActivity_ViewBinding(final RankingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, so a layout change fails at bind time instead of leaving a null
    // field.
    target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
    target.mImgObj = Utils.findRequiredViewAsType(source, R.id.img_abj, "field 'mImgObj'", ImageView.class);
    target.mTvObj = Utils.findRequiredViewAsType(source, R.id.tv_obj, "field 'mTvObj'", TextView.class);
    target.mTvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'mTvHeat'", TextView.class);
    target.mTvObjType = Utils.findRequiredViewAsType(source, R.id.tv_ob_type, "field 'mTvObjType'", TextView.class);
    target.mTvObjAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvObjAddr'", TextView.class);
    target.mTvLineAddr = Utils.findRequiredViewAsType(source, R.id.tv_line_addr, "field 'mTvLineAddr'", TextView.class);
    target.mTvBgDetail = Utils.findRequiredViewAsType(source, R.id.tv_bg_detail, "field 'mTvBgDetail'", TextView.class);
    target.mExpendTv = Utils.findRequiredViewAsType(source, R.id.expendTv, "field 'mExpendTv'", ExpendTv.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvRequirment = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'mTvRequirment'", TextView.class);
    target.mTvIsLock = Utils.findRequiredViewAsType(source, R.id.tv_is_lock, "field 'mTvIsLock'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    // tv_else is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for mTvElse, and kept in viewTvElse for unbind.
    view = Utils.findRequiredView(source, R.id.tv_else, "field 'mTvElse' and method 'elseOnClick'");
    target.mTvElse = Utils.castView(view, R.id.tv_else, "field 'mTvElse'", TextView.class);
    viewTvElse = view;
    // A debounced listener runs doClick, then ignores further clicks on any debounced view until
    // the main thread reaches the re-enable step it posted, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.elseOnClick(v);
      }
    });
    target.mCommentBottom = Utils.findRequiredViewAsType(source, R.id.comBottom, "field 'mCommentBottom'", CommentBottom.class);
    target.mCommentBottomList = Utils.findRequiredViewAsType(source, R.id.comBottomList, "field 'mCommentBottomList'", CommentBottomList.class);
    target.mTvInvestment = Utils.findRequiredViewAsType(source, R.id.tv_investmentInstitution, "field 'mTvInvestment'", TextView.class);
    target.mTvExpertTime = Utils.findRequiredViewAsType(source, R.id.tv_expectShelvesTime, "field 'mTvExpertTime'", TextView.class);
    target.mTvScrepTssued = Utils.findRequiredViewAsType(source, R.id.tv_scripIssued, "field 'mTvScrepTssued'", TextView.class);
    target.mTvCircuFund = Utils.findRequiredViewAsType(source, R.id.tv_circulationFundraising, "field 'mTvCircuFund'", TextView.class);
    target.mTvFundPrice = Utils.findRequiredViewAsType(source, R.id.tv_fundraisingPrice, "field 'mTvFundPrice'", TextView.class);
    target.mTvRepretative = Utils.findRequiredViewAsType(source, R.id.tv_representative, "field 'mTvRepretative'", TextView.class);
    target.mTvProHeight = Utils.findRequiredViewAsType(source, R.id.tv_projectHighlights, "field 'mTvProHeight'", TextView.class);
    target.mScorllView = Utils.findRequiredViewAsType(source, R.id.scorll, "field 'mScorllView'", NestedScrollView.class);
    // tv_copy and tv_scan are bound only for clicks, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyOnClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'goBuyVIPOnClick'");
    viewTvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBuyVIPOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingDetailActivity target = this.target;
    // Because target is nulled just below, any repeated unbind reaches this throw rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released with the layout even if the
    // activity object is still referenced elsewhere.
    target.mNaviTitle = null;
    target.mImgObj = null;
    target.mTvObj = null;
    target.mTvHeat = null;
    target.mTvObjType = null;
    target.mTvObjAddr = null;
    target.mTvLineAddr = null;
    target.mTvBgDetail = null;
    target.mExpendTv = null;
    target.mTvPrice = null;
    target.mTvRequirment = null;
    target.mTvIsLock = null;
    target.mTvMode = null;
    target.mTvElse = null;
    target.mCommentBottom = null;
    target.mCommentBottomList = null;
    target.mTvInvestment = null;
    target.mTvExpertTime = null;
    target.mTvScrepTssued = null;
    target.mTvCircuFund = null;
    target.mTvFundPrice = null;
    target.mTvRepretative = null;
    target.mTvProHeight = null;
    target.mScorllView = null;

    // Each anonymous listener captures target, so removing them drops the views' path back to the
    // activity.
    viewTvElse.setOnClickListener(null);
    viewTvElse = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvScan.setOnClickListener(null);
    viewTvScan = null;
  }
}
