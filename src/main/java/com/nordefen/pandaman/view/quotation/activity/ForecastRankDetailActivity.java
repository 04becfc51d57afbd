/*
 * Shows the detail page of one rank entry and its comment area. initListeners reads the "rankid",
 * "type" and "proType" intent extras and sets the title. initViews then uses those fields to bind
 * the comment widgets, pick which rows are visible and ask the presenter for the detail. initViews
 * reads no extras itself, so it depends on initListeners having run first. The presenter answers
 * through showRankDetailSimple or netError, and event-bus codes 4103 and 8192 trigger a reload or
 * show the scan button.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.GlideUtil;
import com.nordefen.pandaman.view.quotation.contract.RankDetailSimpleContract;
import com.nordefen.pandaman.view.quotation.presenter.RankDetailPresenter;
import com.nordefen.pandaman.weight.CommentBottom;
import com.nordefen.pandaman.weight.CommentBottomList;

import java.util.ArrayList;

/**
 * 预言榜详情
 */
@RuntimeTypeMarker
public class ForecastRankDetailActivity extends BaseActivity implements RankDetailSimpleContract.RankDetailSimpleView {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.img_abj)
    ImageView mImgObj;
    @BindView(R.id.line_top2)
    LinearLayout mLineTop2;
    @BindView(R.id.tv_pro_user_name)
    TextView mTvProUserName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.line_obg5)
    LinearLayout mLineObg5;
    @BindView(R.id.tv_price_name)
    TextView mTvPriceNAme;
    @BindView(R.id.tv_forecast_time)
    TextView mTvForcastTime;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.line_status)
    LinearLayout mLineStatus;
    @BindView(R.id.line_forecast_status)
    LinearLayout mLineForecastStatus;
    @BindView(R.id.tv_status_title)
    TextView mTvStatusTitle;
    @BindView(R.id.tv_ranking_title)
    TextView mTvRankingTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_forecast_status)
    TextView mTvForecastStatus;
    @BindView(R.id.line_ranking)
    LinearLayout mLineRanking;
    @BindView(R.id.line_forecast_ranking)
    LinearLayout mLineForecastRanking;
    @BindView(R.id.tv_ranking)
    TextView mTvRanking;
    @BindView(R.id.tv_forecast_ranking)
    TextView mTvForecastRanking;
    @BindView(R.id.comBottom)
    CommentBottom mCommentBottom;
    @BindView(R.id.comBottomList)
    CommentBottomList mCommentBottomList;
    @BindView(R.id.scorll)
    NestedScrollView mScorllView;

    /**
     * Entry id from the "rankid" extra; it is sent with every load and is passed to both comment
     * widgets.
     */
    private String rankId;
    /**
     * Rank type from the "type" extra. It is sent to the server as mType + 1, so 4 becomes "5". It
     * also chooses the title and whether the avatar or the item image is loaded.
     */
    private int mType = 0;
    /**
     * Layout mode from the "proType" extra. Only 1 shows the ranking rows; 0 and any other value
     * show the status rows.
     */
    private int proType = 0;

    /**
     * Latest response, assigned only in showRankDetailSimple.
     */
    private RespRankDetail rankDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forecast_rank_detail;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createRankDetailPresenter();
    }

    /**
     * Overridable hook; createPresenter returns whatever this builds, and initViews and the reload
     * cast presenter to this contract type.
     */
    protected RankDetailSimpleContract.RankDetailSimplePresenter createRankDetailPresenter() {
        return new RankDetailPresenter();
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initViews() {
        // The bar and the list are given each other, the same entry id and the same type string,
        // so counts and actions in one can update the other.
        mCommentBottom.bindActions(mCommentBottomList, rankId, String.valueOf(mType + 1), mScorllView, activity, bindToLife());
        mCommentBottomList.bindData(mCommentBottom, rankId, String.valueOf(mType + 1), bindToLife());

        // Stays visible until showRankDetailSimple or netError calls hideLoading.
        showLoading();
        // proType 0 gives price titles. Any other value gives status titles, although only 1 swaps
        // the rows below. For example, proType 2 shows "目前状态" above the status rows.
        mTvStatusTitle.setText(proType == 0 ? "目前价格" : "目前状态");
        mTvRankingTitle.setText(proType == 0 ? "预测价格" : "预测状态");
        mLineStatus.setVisibility(proType == 1 ? View.GONE : View.VISIBLE);
        mLineForecastStatus.setVisibility(proType == 1 ? View.GONE : View.VISIBLE);
        mLineRanking.setVisibility(proType == 1 ? View.VISIBLE : View.GONE);
        mLineForecastRanking.setVisibility(proType == 1 ? View.VISIBLE : View.GONE);

        ((RankDetailSimpleContract.RankDetailSimplePresenter) presenter).loadRankDetailSimple(rankId, "5");
    }

    @Override
    protected void initListeners() {
        rankId = getIntent().getStringExtra("rankid");
        mType = getIntent().getIntExtra("type", 0);
        proType = getIntent().getIntExtra("proType", 0);
        // The initial value also covers type 1 and unknown values, which fall to default. For
        // example, type 2 gives the title "行情榜-打新榜详情".
        String typeName = "新币榜";
        switch (mType) {
            case 0:
                typeName = "新币榜";
                break;
            case 2:
                typeName = "打新榜";
                break;
            case 3:
                typeName = "新闻榜";
                break;
            case 4:
                typeName = "预言榜";
                break;
            default:
                break;

        }
        mNaviTitle.setTitleText("行情榜-" + typeName + "详情");
    }

    @Override
    public void showRankDetailSimple(RespRankDetail rankDetail) {
        this.hideLoading();
        this.rankDetail = rankDetail;

        // The same drawable is used as placeholder and error image, so an empty or failed URL
        // still shows a head icon.
        GlideUtil.loadImage(activity, mImgObj, mType == 4 ? this.rankDetail.getAvatar() : this.rankDetail.getImgUrl(),
                false, 0, R.mipmap.ic_user_head2, R.mipmap.ic_user_head2);
        mTvProUserName.setText(this.rankDetail.getUserName());
        mTvPhone.setText(this.rankDetail.getMobile());

        mTvPriceNAme.setText(this.rankDetail.getProName());
        mTvForcastTime.setText(this.rankDetail.getCoverDate());

        // TeOne and TeTwo fill both the status rows and the ranking rows; the visibility chosen
        // from proType in initViews decides which pair is seen.
        mTvStatus.setText(this.rankDetail.getTeOne());
        mTvForecastStatus.setText(this.rankDetail.getTeTwo());
        mTvReason.setText(this.rankDetail.getReason());

        mTvRanking.setText(this.rankDetail.getTeOne());
        mTvForecastRanking.setText(this.rankDetail.getTeTwo());

        // Counters go to the bar; the list gets the comment count as well, so both show the same
        // number.
        mCommentBottom.setZan(this.rankDetail.getStar());
        mCommentBottom.setPL(this.rankDetail.getPlNum());
        mCommentBottom.setShare(this.rankDetail.getForwardNum());
        mCommentBottomList.setPL(this.rankDetail.getPlNum());
        mCommentBottom.setScanImage(this.rankDetail.getqImg(), this.rankDetail.isMember(), this.rankDetail.isOnlyMember());
        mCommentBottom.setGroupName(this.rankDetail.getqName());


        mCommentBottom.setHotComment(this.rankDetail.getContenr(), this.rankDetail.getAvater(), this.rankDetail.getPlName(), this.rankDetail.getPlNum());
        mCommentBottom.setIsZan(this.rankDetail.getIsGiveUp());

    }


    /**
     * Wired to tv_scan through the binding class.
     */
    @OnClick(R.id.tv_scan)
    public void goBuyVIPOnClick(View view) {
        AppNavigator.INSTANCE.goBuyVip(activity);
    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        switch (message.getCode()) {
            case 16:
                PandamanApi.getInstance().queryDetailItems(String.valueOf(mType + 1), rankId, bindToLife(), new LoadingCallback<PageData<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(BaseResult<PageData<ArrayList<String>>> data) {

                    }

                    @Override
                    public void hideLoading() {

                    }
                });
                break;
            // Shows the loading view again and reloads with the type-derived string.
            case 4103:
                showLoading();
                ((RankDetailSimpleContract.RankDetailSimplePresenter) presenter).loadRankDetailSimple(rankId, String.valueOf(mType + 1));
                break;
            // Other codes get only the base class handling.
            case 8192:
                mCommentBottom.showScanButton();
                break;
        }
    }

    @Override
    public void netError(String msg) {
        // Base handling runs first; then the loading view shown by initViews or a reload is
        // dismissed, and the message is toasted.
        super.netError(msg);
        hideLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRetry() {

    }
}
