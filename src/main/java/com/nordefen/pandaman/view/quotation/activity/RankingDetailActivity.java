/*
 * Shows one market-list entry of a given list type. The screen holds the project image and facts,
 * the fundraising fields, a long background text, and the like, comment, share and group-scan
 * items in the comment bar. initListeners reads the entry id and list type from the intent and
 * sets the title. initViews binds the comment widgets and asks the presenter for the detail,
 * sending mType + 1 as the type code. showRankDetailSimple fills every view from the response, and
 * event-bus messages trigger a reload, a comment refresh, a share-count bump or showing the scan
 * button.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.event.EventMessage;
import com.nordefen.pandaman.util.NetParamsUtil;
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
import com.nordefen.pandaman.weight.ExpendTv;

import java.util.ArrayList;

@RuntimeTypeMarker
public class RankingDetailActivity extends BaseActivity
        implements RankDetailSimpleContract.RankDetailSimpleView {

    private String rankId;
    /**
     * Zero-based list type from the "type" extra; the type code sent to the server is one higher,
     * e.g. 2 is sent as "3".
     */
    private int mType = 0;
    private int proType = 0;
    /**
     * Last loaded detail; it is null until the first response, which is why copyOnClick checks it.
     */
    private RespRankDetail rankDetail;

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.scorll)
    NestedScrollView mScorllView;
    @BindView(R.id.img_abj)
    ImageView mImgObj;
    @BindView(R.id.tv_obj)
    TextView mTvObj;
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_heat)
    TextView mTvHeat;

    @BindView(R.id.tv_ob_type)
    TextView mTvObjType;
    @BindView(R.id.tv_addr)
    TextView mTvObjAddr;
    @BindView(R.id.tv_line_addr)
    TextView mTvLineAddr;
    @BindView(R.id.expendTv)
    ExpendTv mExpendTv;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_requirement)
    TextView mTvRequirment;
    @BindView(R.id.tv_bg_detail)
    TextView mTvBgDetail;
    @BindView(R.id.tv_is_lock)
    TextView mTvIsLock;

    @BindView(R.id.tv_investmentInstitution)
    TextView mTvInvestment;
    @BindView(R.id.tv_expectShelvesTime)
    TextView mTvExpertTime;
    @BindView(R.id.tv_scripIssued)
    TextView mTvScrepTssued;
    @BindView(R.id.tv_circulationFundraising)
    TextView mTvCircuFund;
    @BindView(R.id.tv_fundraisingPrice)
    TextView mTvFundPrice;
    @BindView(R.id.tv_representative)
    TextView mTvRepretative;
    @BindView(R.id.tv_projectHighlights)
    TextView mTvProHeight;

    @BindView(R.id.comBottom)
    CommentBottom mCommentBottom;
    @BindView(R.id.comBottomList)
    CommentBottomList mCommentBottomList;
    @BindView(R.id.tv_else)
    TextView mTvElse;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createSimplePresenter();
    }

    /**
     * initViews and the 4103 event both cast presenter to RankDetailSimplePresenter, so an
     * override must still return that type.
     */
    protected RankDetailSimpleContract.RankDetailSimplePresenter createSimplePresenter() {
        return new RankDetailPresenter();
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initViews() {
        // The comment bar, the comment list and the detail request all use the same entry id and
        // one-based type code; the bar also gets the scroll view.
        mCommentBottom.bindActions(mCommentBottomList, rankId, String.valueOf(mType + 1),
                mScorllView, activity, bindToLife());

        mCommentBottomList.bindData(mCommentBottom, rankId, String.valueOf(mType + 1), bindToLife());
        // Links the expand control to the background text view it expands.
        mExpendTv.bindTextView(mTvBgDetail);
        // This loader is hidden again by showRankDetailSimple or netError.
        showLoading();
        ((RankDetailSimpleContract.RankDetailSimplePresenter) presenter).loadRankDetailSimple(rankId, String.valueOf(mType + 1));
    }

    @Override
    protected void initListeners() {
        rankId = getIntent().getStringExtra("rankid");
        mType = getIntent().getIntExtra("type", 0);
        proType = getIntent().getIntExtra("proType", 0);
        String txt = "新币榜";
        // Titles by type: 0 and 1 both give 新币榜, 2 gives 打新榜, 3 gives 新闻榜 and 4 gives 预言榜, and any
        // other value keeps the 新币榜 default. Example: type 3 yields 行情榜-新闻榜详情.
        switch (mType) {
            case 0:
                txt = "新币榜";
                break;
            case 1:
                txt = "新币榜";
                break;
            case 2:
                txt = "打新榜";
                break;
            case 3:
                txt = "新闻榜";
                break;
            case 4:
                txt = "预言榜";
                break;
        }
        mNaviTitle.setTitleText("行情榜-" + txt + "详情");
    }

    @Override
    public void showRankDetailSimple(RespRankDetail rankDetail) {
        hideLoading();
        this.rankDetail = rankDetail;
        GlideUtil.loadImage(activity, mImgObj, this.rankDetail.getImgUrl(), false, 0,
                R.mipmap.ic_user_head2, R.mipmap.ic_user_head2);
        mTvObj.setText(this.rankDetail.getAdName());
        mTvMode.setText(this.rankDetail.getModeType());
        mTvHeat.setText(this.rankDetail.getHeatNum());
        mTvObjType.setText(this.rankDetail.getMarketclass());
        mTvObjAddr.setText(this.rankDetail.getLink());
        mTvLineAddr.setText(this.rankDetail.getJysName());
        mTvPrice.setText(this.rankDetail.getPrice());
        mTvBgDetail.setText(this.rankDetail.getContent());
        mTvRequirment.setText(this.rankDetail.getSubReq());
        // isEnabled decides the yes/no text of the lock field.
        mTvIsLock.setText(this.rankDetail.isEnabled() ? "是" : "否");

        // The listener reads the field at click time, so after a reload it opens the newest link.
        // It is set again on every response, replacing the earlier one.
        mTvObjAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.instance.openUrl(activity, "", RankingDetailActivity.this.rankDetail.getLink());
            }
        });

        mTvInvestment.setText(this.rankDetail.getInvestmentInstitution());
        mTvExpertTime.setText(this.rankDetail.getExpectShelvesTime());
        mTvScrepTssued.setText(this.rankDetail.getScripIssued());
        mTvCircuFund.setText(this.rankDetail.getCirculationFundraising());
        mTvFundPrice.setText(this.rankDetail.getFundraisingPrice());
        mTvRepretative.setText(this.rankDetail.getCommunityParticipationRepresentative());
        mTvProHeight.setText(this.rankDetail.getProjectHighlights());

        // The counts and the hot-comment preview go to the comment bar; the list needs only the
        // comment count.
        mCommentBottom.setZan(this.rankDetail.getStar());
        mCommentBottom.setPL(this.rankDetail.getPlNum());
        mCommentBottom.setShare(this.rankDetail.getForwardNum());
        mCommentBottomList.setPL(this.rankDetail.getPlNum());
        // The scan image is passed along with both membership flags, and the bar decides from them
        // how to show it.
        mCommentBottom.setScanImage(this.rankDetail.getqImg(), rankDetail.isMember(), rankDetail.isOnlyMember());
        mCommentBottom.setGroupName(this.rankDetail.getqName());
        mCommentBottom.setHotComment(this.rankDetail.getContenr(), this.rankDetail.getAvater(),
                this.rankDetail.getPlName(), this.rankDetail.getPlNum());
        mCommentBottom.setIsZan(this.rankDetail.getIsGiveUp());
    }

    @OnClick(2131231588)
    public void copyOnClick(View view) {
        // Taps are ignored until a detail has loaded; after that the price is copied to the
        // clipboard.
        if (rankDetail == null) {
            return;
        }
        ToastUtils.showShort("复制成功");
        NetParamsUtil.copyToClipboard(activity, rankDetail.getPrice());
    }

    @OnClick(R.id.tv_else)
    public void elseOnClick(View view) {
        // Opens the full comment list with the same one-based type code.
        AppNavigator.instance.openRankComments(activity, rankId, mType + 1);
    }

    @OnClick(2131231663)
    public void goBuyVIPOnClick(View view) {
        AppNavigator.instance.openVipPurchase(activity);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        // 4103 reloads the detail behind the loader, 19 makes the comment list load, 16 records a
        // share and 8192 shows the scan button.
        switch (message.getCode()) {
            case 4103:
                showLoading();
                ((RankDetailSimpleContract.RankDetailSimplePresenter) presenter).loadRankDetailSimple(rankId, String.valueOf(mType + 1));
                break;
            case 19:
                mCommentBottomList.loadWhenNoData();
                break;
            case 16:
                PandamanApi.getInstance()
                        .queryDetailItems(String.valueOf(mType + 1), rankId, bindToLife(),
                                new LoadingCallback<PageData<ArrayList<String>>>() {
                                    @Override
                                    public void onSuccess(BaseResult<PageData<ArrayList<String>>> result) {
                                        // Counts the share locally instead of reloading the
                                        // detail, e.g. 7 forwards become 8.
                                        rankDetail.setForwardNum(rankDetail.getForwardNum() + 1);
                                        mCommentBottom.setShare(rankDetail.getForwardNum());
                                    }

                                    @Override
                                    public void hideLoading() {

                                    }
                                });
                break;
            case 8192:
                mCommentBottom.showScanButton();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure while removing the expand listeners is printed and swallowed, so destruction
        // still completes.
        try {
            mExpendTv.removeListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netError(String message) {
        super.netError(message);
        // Clears the loader left by initViews or by a 4103 reload, then shows the message.
        hideLoading();
        ToastUtils.showShort(message);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ranking_detail;
    }
}
