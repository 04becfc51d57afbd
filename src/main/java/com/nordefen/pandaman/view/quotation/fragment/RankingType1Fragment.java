/*
 * Shows one paged ranking list whose column headers and server request depend on the "type"
 * argument. initData reads the arguments, initViews sets the refresh mode, adapter and headers
 * from them, and requestPage fetches each page. With no category id, the first request loads
 * categories instead: showRankTypes keeps the first one and restarts paging, and pages then arrive
 * through showRankingListByType. EventBus codes 5 and 6 trigger a reload, and the more link posts
 * 1 or 2 to switch the host's tabs.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvonix.commonlib.base.BaseListFragment;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.blankj.utilcode.util.StringUtils;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.RankingType1Adapter;
import com.nordefen.pandaman.bean.RankTypeListBean;
import com.nordefen.pandaman.bean.RankingListBean;
import com.nordefen.pandaman.view.quotation.contract.RankTypeContract;
import com.nordefen.pandaman.view.quotation.presenter.RankTypeRankingPresenter;

import java.util.ArrayList;

/**
 * 排行分类通用界面
 */
@RuntimeTypeMarker
public class RankingType1Fragment extends BaseListFragment implements RankTypeContract.RankTypeView {

    @BindView(R.id.recy_data)
    RecyclerView mRecyOrders;

    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;

    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;

    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_title3)
    TextView mTvTitle3;
    @BindView(R.id.tv_title4)
    TextView mTvTitle4;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    private int mType = 0;
    /**
     * Server-side category id, empty or null until showRankTypes fills it; that switches
     * requestPage from loading categories to loading rankings.
     */
    private String typeId = "";
    private ArrayList<RankingListBean> rankingList;
    private RankingType1Adapter adapter;
    /**
     * Taken from the "isMore" argument; when true it shows the more link, turns off pull refresh
     * and stops nested scrolling of the list.
     */
    private boolean showMore = false;

    @Override
    public BaseContract.BasePresenter createPresenter2() {
        return createRankTypePresenter();
    }

    public RankTypeContract.RankTypePresenter createRankTypePresenter() {
        return new RankTypeRankingPresenter();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyOrders;
    }

    @Override
    public SuperSwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshContent;
    }

    @Override
    public FrameLayout4Loading getFrameLoad() {
        return mFrameLoad;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_type;
    }

    @Override
    protected void initViews() {
        // Relies on initData having already filled showMore, mType and rankingList.
        mRecyOrders.setNestedScrollingEnabled(!showMore);
        setRefreshMode(showMore ? "NONE_REFRESH" : "BOTH_REFRESH");
        mTvMore.setVisibility(showMore?View.VISIBLE:View.GONE);
        adapter = new RankingType1Adapter(mContext, R.layout.item_ranking, rankingList, mType);
        // Type 3 has no case, so its headers keep whatever the layout defines.
        switch (mType) {
            case 0:
                setColumnTitles("项目名称", "上榜时间", "状态", "详情");
                mTvTitle4.setVisibility(View.VISIBLE);
                break;
            case 1:
                setColumnTitles("项目名称", "交易时间", "上线交易所", "网址");
                mTvTitle4.setVisibility(View.VISIBLE);
                break;
            case 2:
                setColumnTitles("项目名称", "上榜时间", "交易所", "详情");
                mTvTitle4.setVisibility(View.VISIBLE);
                break;

            case 4:
                setColumnTitles("预言人", "发布时间", "名称", "类别");
                mTvTitle4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData() {
        // When the caller sets no "typeId", getString returns null, which StringUtils.isEmpty in
        // requestPage treats as empty.
        mType = getArguments().getInt("type");
        showMore = getArguments().getBoolean("isMore");
        typeId = getArguments().getString("typeId");
        rankingList = new ArrayList<>();
    }

    @Override
    public void requestPage(int page, int pageSize) {
        // The server counts types from 1, so mType 0 is sent as "1"; the page number only reaches
        // the server once a category id is known.
        if (StringUtils.isEmpty(typeId)) {
            // 没有分类id时先加载分类
            ((RankTypeContract.RankTypePresenter) presenter).loadRankTypes(String.valueOf(mType + 1));
        } else {
            ((RankTypeContract.RankTypePresenter) presenter).loadRankingListByType(String.valueOf(mType + 1), typeId, page);
        }
    }

    @Override
    public ArrayList<RankingListBean> getList() {
        return rankingList;
    }

    @OnClick(R.id.tv_more)
    public void moreOnClick(View view){
        // Type 0 posts 1 and every other type posts 2, codes that RankingBaseFragment answers by
        // selecting its first or second tab.
        EventBusHelper.postEvent(new EventMessage<>(mType==0?1:2));
    }

    private void setColumnTitles(String title1, String title2, String title3, String title4) {
        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvTitle3.setText(title3);
        mTvTitle4.setText(title4);
    }

    @Override
    public void showRankTypes(ArrayList<RankTypeListBean> rankTypes) {
        // Only the first category is used, so the list must not be empty or get(0) throws.
        // refreshFirstPage then runs requestPage again, this time with typeId set.
        typeId = rankTypes.get(0).getClassId();
        refreshFirstPage();
    }

    @Override
    public void showRankingListByType(ArrayList<RankingListBean> rankingList, int page) {
        setTotalData(rankingList, page);
    }

    /**
     * EventBus响应
     *
     */
    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        switch (msg.getCode()) {
            case 5:
                // The data must be an Integer that counts types from 1, the same way the server
                // does, so data 3 reloads the fragment whose mType is 2.
                int resTpye = (int) msg.getData();
                if (resTpye - 1 == mType) {
                    refreshFirstPage();
                }
                break;
            case 6:
                // Code 6 reloads only lists in more mode.
                if (showMore){
                    refreshFirstPage();
                }
                break;
        }
    }

}
