/*
 * Connects NewsDetailActivity's annotated fields to views by id and routes clicks on three views
 * to commentOnClick. The constructor looks up each view under the given root and fails if a
 * required id is missing or has the wrong type. unbind reverses this by clearing the fields and
 * detaching the listeners. Each click listener is debounced, so a burst of taps is not all
 * forwarded to commentOnClick.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.weight.CommentBottom;
import com.nordefen.pandaman.weight.CommentBottomList;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept so that unbind can detach the listener later.
   */
  private View myCommentsView;

  private View goMyCommentsView;

  private View goMyCommentCommitView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
    target.mChkZan = Utils.findRequiredViewAsType(source, R.id.chk_my_zans, "field 'mChkZan'", CheckBox.class);
    // tv_my_comments is both the mTvComment field and a click source, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_my_comments, "field 'mTvComment' and method 'commentOnClick'");
    target.mTvComment = Utils.castView(view, R.id.tv_my_comments, "field 'mTvComment'", TextView.class);
    myCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentOnClick(clicked);
      }
    });
    target.mCommentBottom = Utils.findRequiredViewAsType(source, R.id.comBottom, "field 'mCommentBottom'", CommentBottom.class);
    target.mCommentBottomList = Utils.findRequiredViewAsType(source, R.id.comBottomList, "field 'mCommentBottomList'", CommentBottomList.class);
    target.mFrameUrl = Utils.findRequiredViewAsType(source, R.id.frame_url, "field 'mFrameUrl'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_my_comments, "method 'commentOnClick'");
    goMyCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_my_comment_commit, "method 'commentOnClick'");
    goMyCommentCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commentOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNaviTitle = null;
    target.mChkZan = null;
    target.mTvComment = null;
    target.mCommentBottom = null;
    target.mCommentBottomList = null;
    target.mFrameUrl = null;
    target.mTvTitle = null;
    target.mTvDate = null;

    // The listeners are removed so that these views no longer reach the activity through them.
    myCommentsView.setOnClickListener(null);
    myCommentsView = null;
    goMyCommentsView.setOnClickListener(null);
    goMyCommentsView = null;
    goMyCommentCommitView.setOnClickListener(null);
    goMyCommentCommitView = null;
  }
}
