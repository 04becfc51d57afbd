/*
 * Shows one news-list entry: the title, date and HTML body load into an embedded AgentWebX5 view,
 * next to a like checkbox, a comment count and a comment panel. initListeners reads the entry id
 * from the intent. initViews binds the comment widgets to that id with type code "4" and asks the
 * presenter for the detail, and showRankDetail fills the screen when the presenter calls back.
 * Likes and unlikes go straight to PandamanApi, adjust a local counter seeded from the detail, and
 * post event 21 on success. The share icon asks for storage permission, captures the screen on the
 * io scheduler and then opens a share popup.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.DefaultWebClient;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.view.quotation.contract.RankDetailContract;
import com.nordefen.pandaman.view.quotation.presenter.RankCommentPresenter;
import com.nordefen.pandaman.weight.CommentBottom;
import com.nordefen.pandaman.weight.CommentBottomList;
import com.nordefen.pandaman.weight.pop.ShareImagePopup;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;

@RuntimeTypeMarker
public class NewsDetailActivity extends BaseActivity implements RankDetailContract.RankDetailView {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.chk_my_zans)
    CheckBox mChkZan;
    @BindView(R.id.tv_my_comments)
    TextView mTvComment;
    @BindView(R.id.comBottom)
    CommentBottom mCommentBottom;
    @BindView(R.id.comBottomList)
    CommentBottomList mCommentBottomList;
    @BindView(R.id.frame_url)
    FrameLayout mFrameUrl;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    /**
     * Like count shown on the checkbox; it is seeded from the loaded detail and moves by one after
     * each successful like or unlike, e.g. 5 becomes 6 after a like.
     */
    private int starCount = 0;
    /**
     * Entry id from the "rankid" extra; initViews passes it to the comment widgets and the
     * presenter, so it has to be read before they are bound.
     */
    private String rankId;
    /**
     * Last detail passed to showRankDetail.
     */
    private RespRankDetail rankDetail;

    /**
     * Created on the first share and reused afterwards.
     */
    private ShareImagePopup shareDialog;

    /**
     * Delegates to createRankPresenter, so a subclass changes the presenter there rather than
     * here.
     */
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createRankPresenter();
    }

    /**
     * Overridable factory. initViews casts presenter to RankDetailPresenter, so any override must
     * still return that type.
     */
    protected RankDetailContract.RankDetailPresenter createRankPresenter() {
        return new RankCommentPresenter();
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("详情");
        mNaviTitle.setLeftImageVisible(true);
        mNaviTitle.setRightDrawable(R.mipmap.ic_share_black);
        mNaviTitle.setRightImageVisible(true);
        // Sharing needs the "STORAGE" permission group; a denial only shows a toast and nothing is
        // captured.
        mNaviTitle.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestPermissions(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new PermissionUtils.PermissionGrantedCallback() {
                    @Override
                    public void onPermissionGranted() {
                        showLoading();
                        // The loader is hidden in the final callback, in the error callback, or
                        // when building the chain throws. No other path here hides it.
                        try {
                            // Render the share image, then show the share popup
                            Flowable.just(mCommentBottom)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .map(bottom -> CommonUtils.captureActivity(NewsDetailActivity.this, "分享临时测试图"))
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe((Consumer<Bitmap>) bmp -> {
                                        // observeOn has moved this callback to the main thread, so
                                        // the popup can be shown from here; the popup is given
                                        // only the image name.
                                        hideLoading();
                                        showShareDialog("分享临时测试图");
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        hideLoading();
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                }, new PermissionUtils.PermissionDeniedCallback() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showShort("拒绝无法分享哦");
                    }
                }, "STORAGE");
            }
        });
    }

    /**
     * One popup serves the whole activity: its image name is refreshed on each call and it is
     * anchored below the title bar.
     */
    private void showShareDialog(String title) {
        if (shareDialog == null) {
            shareDialog = new ShareImagePopup(activity, "新闻榜详情", true);
        }
        shareDialog.setImageName(title);
        shareDialog.showAsDropDown(mNaviTitle);
    }

    @Override
    protected void initViews() {
        // The comment bar and list are bound to each other with the same entry id and type code
        // "4", and both are tied to this activity's lifecycle through bindToLife.
        mCommentBottom.bindActions(mCommentBottomList, rankId, "4",
                null, activity, bindToLife());

        mCommentBottomList.bindData(mCommentBottom, rankId, "4", bindToLife());
        // This loader is hidden again by showRankDetail, showRankDetailEmpty or netError.
        showLoading();
        ((RankDetailContract.RankDetailPresenter) presenter).loadRankDetail(rankId, "4");
        // agentWeb is created here, and showRankDetail writes the body into it, so it must exist
        // before the detail is shown.
        initAgentWeb();

        // isChecked already holds the state after the tap: checked means the user has just liked,
        // unchecked means they have just unliked. Each branch changes starCount only on success
        // and posts event 21.
        mChkZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChkZan.isChecked()) {
                    PandamanApi.getInstance()
                            .updateMessageStatus("4", rankId, bindToLife(),
                                    new LoadingCallback<String>() {
                                        @Override
                                        public void hideLoading() {
                                            NewsDetailActivity.this.hideLoading();
                                            ToastUtils.showShort("点赞失败");
                                        }

                                        @Override
                                        public void onSuccess(BaseResult<String> result) {
                                            NewsDetailActivity.this.hideLoading();
                                            ToastUtils.showShort("已点赞");
                                            starCount++;
                                            mChkZan.setText(String.valueOf(starCount));
                                            EventBusHelper.postEvent(new EventMessage<Integer>(21));
                                        }
                                    });
                } else {
                    PandamanApi.getInstance()
                            .queryMessageItems("4", rankId, bindToLife(),
                                    new LoadingCallback<PageData<ArrayList<String>>>() {
                                        @Override
                                        public void hideLoading() {
                                            NewsDetailActivity.this.hideLoading();
                                            ToastUtils.showShort("取消点赞失败");
                                        }

                                        @Override
                                        public void onSuccess(BaseResult<PageData<ArrayList<String>>> result) {
                                            NewsDetailActivity.this.hideLoading();
                                            ToastUtils.showShort("已取消点赞");
                                            starCount--;
                                            mChkZan.setText(String.valueOf(starCount));
                                            EventBusHelper.postEvent(new EventMessage<Integer>(21));
                                        }
                                    });
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // This is the only place rankId is set.
        rankId = getIntent().getStringExtra("rankid");
    }

    private AgentWebX5.PreAgentWeb webPreparer;
    private AgentWebX5 agentWeb;

    /**
     * Builds the web view inside mFrameUrl at full size, with the default progress bar, a prompt
     * before opening other pages and strict security. go("") starts it with an empty URL, and the
     * body arrives later through loadDataWithBaseURL in showRankDetail.
     */
    private void initAgentWeb() {
        webPreparer = AgentWebX5.with(this)
                .setAgentWebParent(mFrameUrl,  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl().setSecurityType(AgentWebX5.SecurityType.strict)
                .createAgentWeb().ready();

        agentWeb = webPreparer.go("");
    }

    @OnClick({R.id.tv_my_comments, R.id.tv_go_my_comments, R.id.tv_go_my_comment_commit})
    public void commentOnClick(View view) {
        KeyboardUtils.hideSoftInput(activity);
        mCommentBottomList.setCommentPanelVisible(true);
    }

    @Override
    public void showRankDetail(RespRankDetail rankDetail) {
        // Fills the header, web body, counters and like state from one detail response.
        hideLoading();
        this.rankDetail = rankDetail;
        // Seeds the counter, so later like and unlike taps move it up or down from the server
        // value.
        starCount = rankDetail.getStar();
        mTvTitle.setText(rankDetail.getTitle());
        mTvDate.setText(rankDetail.getAddTime());
        // The content is wrapped into an HTML body and loaded with a null base URL, so relative
        // links inside it have no base to resolve against.
        agentWeb.getWebCreator().get().loadDataWithBaseURL(
                null, CommonUtils.wrapHtmlBody(rankDetail.getContent()),
                "text/html", "utf-8", null);
        mTvComment.setText(String.valueOf(rankDetail.getPlNum()));
        mChkZan.setText(String.valueOf(rankDetail.getStar()));
        mCommentBottomList.setPL(rankDetail.getPlNum());
        // An isGiveUp of 1 marks the entry as already liked; setChecked does not fire the click
        // listener, so no like request is sent here.
        mChkZan.setChecked(rankDetail.getIsGiveUp() == 1);
    }

    @Override
    public void showRankDetailEmpty() {
        // Hides the loader and keyboard, shows the comment-posted toast and lets the comment list
        // load its empty state.
        hideLoading();
        KeyboardUtils.hideSoftInput(activity);
        ToastUtils.showShort("发表评论成功");
        mCommentBottomList.loadWhenNoData();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        switch (message.getCode()) {
            case 16:
                PandamanApi.getInstance()
                        .queryDetailItems("4", rankId, bindToLife(),
                                new LoadingCallback<PageData<ArrayList<String>>>() {
                                    @Override
                                    public void hideLoading() {

                                    }

                                    @Override
                                    public void onSuccess(BaseResult<PageData<ArrayList<String>>> result) {

                                    }
                                });
                break;

            // Code 20 carries the new comment count; a null payload shows "0".
            case 20:
                mTvComment.setText(message.getData() == null ? "0" : message.getData().toString());
                break;
        }
    }

    @Override
    public void netError(String message) {
        super.netError(message);
        // Clears the loader and keyboard so neither stays up after a failed request, then shows
        // the server message.
        hideLoading();
        KeyboardUtils.hideSoftInput(activity);
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the activity being destroyed before initAgentWeb has run.
        if (webPreparer != null && agentWeb != null) {
            agentWeb.destroy();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_detail;
    }
}
