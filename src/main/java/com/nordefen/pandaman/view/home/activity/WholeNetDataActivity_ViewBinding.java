/*
 * Fills every @BindView field of WholeNetDataActivity from the view tree, covering the title bar,
 * summary texts, chart, three ranking slots, list, scroll container and seven day labels, and
 * unbind sets each one back to null. The activity reads these fields in initToolbar, initViews and
 * showWholeNetData, so binding has to finish before those run. If any lookup fails, the
 * constructor throws, so the activity never runs with some fields left unset.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.github.mikephil.charting.charts.BarChart;
import com.nordefen.pandaman.R;

public class WholeNetDataActivity_ViewBinding implements Unbinder {
  private WholeNetDataActivity target;

  @UiThread
  public WholeNetDataActivity_ViewBinding(WholeNetDataActivity target) {
    // The lookup root is the window's decor view, which holds the activity's content only after
    // its layout has been set; calling this earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same fields can be bound against any view that contains all
   * thirty-one ids.
   */
  @UiThread
  public WholeNetDataActivity_ViewBinding(WholeNetDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field text names the field in that error message.
    target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvAllVips = Utils.findRequiredViewAsType(source, R.id.tv_all_vips, "field 'mTvAllVips'", TextView.class);
    // The chart is bound as an MPAndroidChart BarChart, and the activity configures its axes and
    // description through this field.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
    target.mTvWords1 = Utils.findRequiredViewAsType(source, R.id.tv_words1, "field 'mTvWords1'", TextView.class);
    target.mTvValues1 = Utils.findRequiredViewAsType(source, R.id.tv_values1, "field 'mTvValues1'", TextView.class);
    target.mTvWords2 = Utils.findRequiredViewAsType(source, R.id.tv_words2, "field 'mTvWords2'", TextView.class);
    target.mTvValues2 = Utils.findRequiredViewAsType(source, R.id.tv_values2, "field 'mTvValues2'", TextView.class);
    target.mTvWords3 = Utils.findRequiredViewAsType(source, R.id.tv_words3, "field 'mTvWords3'", TextView.class);
    target.mTvValues3 = Utils.findRequiredViewAsType(source, R.id.tv_values3, "field 'mTvValues3'", TextView.class);
    target.mTvAccountPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_price, "field 'mTvAccountPrice'", TextView.class);
    // The id spelled tv_all_accoun is bound as it stands, so the layout must use that exact id.
    target.mTvAllAcount = Utils.findRequiredViewAsType(source, R.id.tv_all_accoun, "field 'mTvAllAcount'", TextView.class);
    // The ranking slots are bound in the order 3, 1, 2; order does not matter, since each lookup
    // is independent.
    target.mImgHead3 = Utils.findRequiredViewAsType(source, R.id.img_head3, "field 'mImgHead3'", ImageView.class);
    target.mTvUserName3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name3, "field 'mTvUserName3'", TextView.class);
    target.mTvHouseName3 = Utils.findRequiredViewAsType(source, R.id.tv_house_name3, "field 'mTvHouseName3'", TextView.class);
    target.mImgHead1 = Utils.findRequiredViewAsType(source, R.id.img_head1, "field 'mImgHead1'", ImageView.class);
    target.mTvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'mTvUserName1'", TextView.class);
    target.mTvHouseName1 = Utils.findRequiredViewAsType(source, R.id.tv_house_name1, "field 'mTvHouseName1'", TextView.class);
    target.mImgHead2 = Utils.findRequiredViewAsType(source, R.id.img_head2, "field 'mImgHead2'", ImageView.class);
    target.mTvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'mTvUserName2'", TextView.class);
    target.mTvHouseName2 = Utils.findRequiredViewAsType(source, R.id.tv_house_name2, "field 'mTvHouseName2'", TextView.class);
    // This field holds the RecyclerView that the activity gives a layout manager and the rank
    // adapter.
    target.mRecyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'mRecyData'", RecyclerView.class);
    target.mLineContent = Utils.findRequiredViewAsType(source, R.id.line_content, "field 'mLineContent'", LinearLayout.class);
    // The scroll view bound here is the one captured into a bitmap when the user shares.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // These are the seven day labels, whose order must match the first seven entries of the day
    // list in showWholeNetData.
    target.mTvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'mTvDay1'", TextView.class);
    target.mTvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'mTvDay2'", TextView.class);
    target.mTvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'mTvDay3'", TextView.class);
    target.mTvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'mTvDay4'", TextView.class);
    target.mTvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'mTvDay5'", TextView.class);
    target.mTvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'mTvDay6'", TextView.class);
    target.mTvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'mTvDay7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeNetDataActivity target = this.target;
    // Unbinding twice throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so a failure while nulling fields below still counts as
    // unbound.
    this.target = null;

    // Nulling each field drops the activity's references to its views so that the view tree can be
    // collected; any later use of a field throws a NullPointerException.
    target.mNaviTitle = null;
    target.mTvToday = null;
    target.mTvAllVips = null;
    target.mBarChart = null;
    target.mTvWords1 = null;
    target.mTvValues1 = null;
    target.mTvWords2 = null;
    target.mTvValues2 = null;
    target.mTvWords3 = null;
    target.mTvValues3 = null;
    target.mTvAccountPrice = null;
    target.mTvAllAcount = null;
    target.mImgHead3 = null;
    target.mTvUserName3 = null;
    target.mTvHouseName3 = null;
    target.mImgHead1 = null;
    target.mTvUserName1 = null;
    target.mTvHouseName1 = null;
    target.mImgHead2 = null;
    target.mTvUserName2 = null;
    target.mTvHouseName2 = null;
    target.mRecyData = null;
    target.mLineContent = null;
    // After unbind, a share capture that reads mScrollView would find it null, which is one reason
    // the activity disposes pending captures in onDestroy.
    target.mScrollView = null;
    target.mTvDay1 = null;
    target.mTvDay2 = null;
    target.mTvDay3 = null;
    target.mTvDay4 = null;
    target.mTvDay5 = null;
    target.mTvDay6 = null;
    target.mTvDay7 = null;
  }
}
