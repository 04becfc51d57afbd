/*
 * Shows a paged list of ranking items for one category, named by the typeId argument, loaded
 * through a RankingListPresenter. initData creates the backing list and reads typeId. initViews
 * adds a top divider decoration and builds the adapter over that list. Each requestPage call asks
 * the presenter for page curPage, passing the fixed string "4" and typeId. Results return through
 * showRankingList, and event codes 20 and 21 reload from the first page.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseListFragment;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.RankingType4Adapter;
import com.nordefen.pandaman.bean.RankingListBean;
import com.nordefen.pandaman.view.quotation.contract.RankingListContract;
import com.nordefen.pandaman.view.quotation.presenter.RankingListPresenter;
import com.nordefen.pandaman.weight.MyTopItemDecoration;

import java.util.ArrayList;

/**
 * 根据typeId 行情资讯
 */
@RuntimeTypeMarker
public class RankingType4Fragment extends BaseListFragment implements RankingListContract.RankingListView {

    @BindView(R.id.recy_data) RecyclerView mRecyOrders;
    @BindView(R.id.refresh_content) SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load) FrameLayout4Loading mFrameLoad;

    private RankingType4Adapter adapter;
    private ArrayList<RankingListBean> rankingList;
    /**
     * Starts as an empty string and is replaced in initData by the typeId argument. That value is
     * null if the bundle has no such key.
     */
    private String typeId = "";

    @Override
    public BaseContract.BasePresenter createPresenter2() {
        return newPresenter();
    }

    public RankingListContract.RankingListPresenter newPresenter() {
        return new RankingListPresenter();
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
        return R.layout.fragment_ranking_news_list;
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
        // addItemDecoration appends, so every run of initViews on this RecyclerView adds one more
        // divider decoration.
        mRecyOrders.addItemDecoration(new MyTopItemDecoration(getResources().getDrawable(R.drawable.top_item_decoration)));
        // rankingList must already exist from initData; the adapter is also given bindToLife()
        // from the base fragment.
        adapter = new RankingType4Adapter(mContext, R.layout.item_ranking_news_list, rankingList, bindToLife());
    }

    @Override
    protected void initData() {
        rankingList = new ArrayList<>();

        // The fragment must have an arguments bundle, or getArguments returns null and this call
        // throws.
        typeId = getArguments().getString("typeId");
    }

    /**
     * PS is ignored, so page size is left to the presenter. The fixed "4", typeId and the page
     * number are passed unchanged.
     */
    @Override
    public void requestPage(int curPage, int PS) {
        ((RankingListContract.RankingListPresenter) presenter).loadRankingList("4", typeId, curPage);
    }

    @Override
    public ArrayList<RankingListBean> getList() {
        return rankingList;
    }

    /**
     * Passes the rows and totalCount unchanged to setTotalData. RankingType2Fragment, by contrast,
     * passes its rows to setDataList with no total.
     */
    @Override
    public void showRankingList(ArrayList<RankingListBean> data, int totalCount) {
        setTotalData(data, totalCount);
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Codes 20 and 21 fall through to the same reload. Any other code gets only the base-class
        // handling above.
        switch (event.getCode()) {
            case 20:
            case 21:
                refreshFirstPage();
                break;
        }
    }
}
