/*
 * Shows a fixed list of five empty ranking rows through RankingType1Adapter, and requestPage never
 * calls the presenter. A RankTypeRankingPresenter is created for the base fragment, but both of
 * its view callbacks here have empty bodies, so anything it delivers is dropped. initData creates
 * the backing list, and initViews builds the adapter over it with the extra argument 4. Every
 * requestPage call hands five new placeholder beans to setDataList.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseListFragment;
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

public class RankingType5Fragment extends BaseListFragment implements RankTypeContract.RankTypeView {

    @BindView(R.id.recy_data) RecyclerView mRecyOrders;
    @BindView(R.id.refresh_content) SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load) FrameLayout4Loading mFrameLoad;

    private RankingType1Adapter adapter;
    private ArrayList<RankingListBean> rankingList;

    @Override
    public BaseContract.BasePresenter createPresenter2() {
        return newPresenter();
    }

    public RankTypeContract.RankTypePresenter newPresenter() {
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
    protected int getLayoutId() {
        return R.layout.fragment_ranking_type5;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initViews() {
        // The final argument 4 is passed to the adapter as it stands. rankingList must already
        // exist from initData.
        adapter = new RankingType1Adapter(mContext, R.layout.item_ranking, rankingList, 4);
    }

    @Override
    protected void initData() {
        rankingList = new ArrayList<>();
    }

    /**
     * Both arguments are ignored, so a refresh or any later page request yields the same five
     * rows. Each row is built with the no-argument constructor.
     */
    @Override
    public void requestPage(int curPage, int PS) {
        // fills the list with five empty placeholder items
        ArrayList<RankingListBean> data = new ArrayList<>();
        data.add(new RankingListBean());
        data.add(new RankingListBean());
        data.add(new RankingListBean());
        data.add(new RankingListBean());
        data.add(new RankingListBean());
        setDataList(data);
    }

    @Override
    public ArrayList<RankingListBean> getList() {
        return rankingList;
    }

    /**
     * Empty body, so rank types sent by the presenter are never shown.
     */
    @Override
    public void showRankTypes(ArrayList<RankTypeListBean> rankTypeList) {

    }

    /**
     * Also empty: rows and totals sent here are dropped, and the list comes only from requestPage.
     */
    @Override
    public void showRankingListByType(ArrayList<RankingListBean> data, int totalCount) {

    }
}
