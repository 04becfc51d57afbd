/*
 * Connects LeekCircleDetailActivity's annotated fields and click handlers to the views of a
 * layout. The constructor finds each id under the given root, casts it, stores it on the target
 * and attaches debounced listeners to the three clickable views. unbind reverses all of this,
 * nulling the fields and removing the listeners. It can run only once; a second call throws.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.weight.CommentBottom;
import com.nordefen.pandaman.weight.CommentBottomList;

public class LeekCircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; the null it is set to there is how a repeated unbind is
     * detected.
     */
    private LeekCircleDetailActivity target;

    /**
     * These three views are kept only so unbind can remove the click listeners attached to them.
     */
    private View chkMyZansView;
    private View tvPlView;
    private View tvShareView;

    @UiThread
    public LeekCircleDetailActivity_ViewBinding(LeekCircleDetailActivity target) {
        // Uses the window's decor view as the root, so every id below must be findable in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeekCircleDetailActivity_ViewBinding(LeekCircleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, quoting
        // the field description in the message.
        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRecyLable = Utils.findRequiredViewAsType(source, R.id.recy_lable, "field 'mRecyLable'", RecyclerView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRecyImgs = Utils.findRequiredViewAsType(source, R.id.recy_imgs, "field 'mRecyImgs'", RecyclerView.class);
        // Clickable views are found as plain View first, then cast for the field, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.chk_my_zans, "field 'mChkZan' and method 'zanOnClick'");
        target.mChkZan = Utils.castView(view, R.id.chk_my_zans, "field 'mChkZan'", CheckBox.class);
        chkMyZansView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts after a click, so a rapid double tap reaches zanOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.zanOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pl, "field 'mTvPl' and method 'plOnClick'");
        target.mTvPl = Utils.castView(view, R.id.tv_pl, "field 'mTvPl'", TextView.class);
        tvPlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.plOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'shareOnClick'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareOnClick(v);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mImgAutor = Utils.findRequiredViewAsType(source, R.id.img_autor, "field 'mImgAutor'", ImageView.class);
        target.mCommentBottom = Utils.findRequiredViewAsType(source, R.id.comBottom, "field 'mCommentBottom'", CommentBottom.class);
        target.mCommentBottomList = Utils.findRequiredViewAsType(source, R.id.comBottomList, "field 'mCommentBottomList'", CommentBottomList.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeekCircleDetailActivity target = this.target;
        // Throws on a second unbind because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the views after unbinding.
        target.mNaviTitle = null;
        target.mImgHead = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvPhone = null;
        target.mRecyLable = null;
        target.mTvContent = null;
        target.mRecyImgs = null;
        target.mChkZan = null;
        target.mTvPl = null;
        target.mTvShare = null;
        target.mScrollView = null;
        target.mImgAutor = null;
        target.mCommentBottom = null;
        target.mCommentBottomList = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the target.
        chkMyZansView.setOnClickListener(null);
        chkMyZansView = null;
        tvPlView.setOnClickListener(null);
        tvPlView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
