/*
 * Connects the activity's annotated view fields and its click method to the views in its layout.
 * The constructor looks up each id under a root view, checks its type, assigns the field, and
 * hooks tv_scan to goBuyVIPOnClick through a debouncing listener. unbind later nulls every field
 * and detaches that listener. It may be called only once per binding.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.weight.CommentBottom;
import com.nordefen.pandaman.weight.CommentBottomList;

public class ForecastRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which lets a second unbind call be detected.
   */
  private ForecastRankDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvScan;

  @UiThread
  public ForecastRankDetailActivity_ViewBinding(ForecastRankDetailActivity target) {
    // Uses the window's decor view as root, so each id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForecastRankDetailActivity_ViewBinding(ForecastRankDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message uses the quoted field description if the
    // id is missing or the view has another type, so a layout change that drops a view breaks here
    // at bind time.
    target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
    target.mImgObj = Utils.findRequiredViewAsType(source, R.id.img_abj, "field 'mImgObj'", ImageView.class);
    target.mLineTop2 = Utils.findRequiredViewAsType(source, R.id.line_top2, "field 'mLineTop2'", LinearLayout.class);
    target.mTvProUserName = Utils.findRequiredViewAsType(source, R.id.tv_pro_user_name, "field 'mTvProUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mLineObg5 = Utils.findRequiredViewAsType(source, R.id.line_obg5, "field 'mLineObg5'", LinearLayout.class);
    target.mTvPriceNAme = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'mTvPriceNAme'", TextView.class);
    target.mTvForcastTime = Utils.findRequiredViewAsType(source, R.id.tv_forecast_time, "field 'mTvForcastTime'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mLineStatus = Utils.findRequiredViewAsType(source, R.id.line_status, "field 'mLineStatus'", LinearLayout.class);
    target.mLineForecastStatus = Utils.findRequiredViewAsType(source, R.id.line_forecast_status, "field 'mLineForecastStatus'", LinearLayout.class);
    target.mTvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'mTvStatusTitle'", TextView.class);
    target.mTvRankingTitle = Utils.findRequiredViewAsType(source, R.id.tv_ranking_title, "field 'mTvRankingTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvForecastStatus = Utils.findRequiredViewAsType(source, R.id.tv_forecast_status, "field 'mTvForecastStatus'", TextView.class);
    target.mLineRanking = Utils.findRequiredViewAsType(source, R.id.line_ranking, "field 'mLineRanking'", LinearLayout.class);
    target.mLineForecastRanking = Utils.findRequiredViewAsType(source, R.id.line_forecast_ranking, "field 'mLineForecastRanking'", LinearLayout.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
    target.mTvForecastRanking = Utils.findRequiredViewAsType(source, R.id.tv_forecast_ranking, "field 'mTvForecastRanking'", TextView.class);
    target.mCommentBottom = Utils.findRequiredViewAsType(source, R.id.comBottom, "field 'mCommentBottom'", CommentBottom.class);
    target.mCommentBottomList = Utils.findRequiredViewAsType(source, R.id.comBottomList, "field 'mCommentBottomList'", CommentBottomList.class);
    target.mScorllView = Utils.findRequiredViewAsType(source, R.id.scorll, "field 'mScorllView'", NestedScrollView.class);
    // The click view is looked up without a cast, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'goBuyVIPOnClick'");
    tvScan = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap opens the purchase screen once.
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
    ForecastRankDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even while the fields
    // are being reset.
    this.target = null;

    target.mNaviTitle = null;
    target.mImgObj = null;
    target.mLineTop2 = null;
    target.mTvProUserName = null;
    target.mTvPhone = null;
    target.mTvCreateTime = null;
    target.mTvIdentity = null;
    target.mLineObg5 = null;
    target.mTvPriceNAme = null;
    target.mTvForcastTime = null;
    target.mTvReason = null;
    target.mLineStatus = null;
    target.mLineForecastStatus = null;
    target.mTvStatusTitle = null;
    target.mTvRankingTitle = null;
    target.mTvStatus = null;
    target.mTvForecastStatus = null;
    target.mLineRanking = null;
    target.mLineForecastRanking = null;
    target.mTvRanking = null;
    target.mTvForecastRanking = null;
    target.mCommentBottom = null;
    target.mCommentBottomList = null;
    target.mScorllView = null;

    // The anonymous listener captures the activity, so it is detached to let the view stop
    // referencing it.
    tvScan.setOnClickListener(null);
    tvScan = null;
  }
}
