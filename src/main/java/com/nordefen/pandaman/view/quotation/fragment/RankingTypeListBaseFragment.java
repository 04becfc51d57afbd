/*
 * Shows a row of category tabs above a ViewPager of ranking pages, with one page for each category
 * returned by a RankTypePresenter. initListeners reads the type and isMore arguments and creates
 * the shared lists. initViews wires the tab RecyclerView and the pager adapter to those lists and
 * requests the categories. showRankTypeList then fills the titles and pages and notifies both
 * adapters. Tab clicks move the pager, page changes highlight and scroll to the matching tab, and
 * a drag past the last page posts one event for each instance.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseFragment;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.RankingBaseTabTitleAdapter;
import com.nordefen.pandaman.adapter.TopTabFragmentAdapter;
import com.nordefen.pandaman.bean.RankTypeListBean;
import com.nordefen.pandaman.view.home.fragment.LeekCircleFragment;
import com.nordefen.pandaman.view.quotation.contract.RankTypeListContract;
import com.nordefen.pandaman.view.quotation.presenter.RankTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情数据
 */
public class RankingTypeListBaseFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, RankTypeListContract.RankTypeListView {

    @BindView(R.id.vp) ViewPager mVP;
    @BindView(R.id.rvTop) RecyclerView mRecyTop;

    /**
     * Read from the type argument. It chooses the page kind in showRankTypeList and hides the tab
     * row for 1 and 4. Plus one, it forms the category request, so mType 3 requests "4".
     */
    private int mType = 0;
    /**
     * Passed on as isMore to the RankingType2Fragment and RankingType1Fragment pages built here.
     */
    private boolean showMore = false;
    /**
     * Filled in showRankTypeList in the same loop as tabTitles, one page per category, so
     * positions in the two lists match.
     */
    private List<Fragment> mFragments;
    private TopTabFragmentAdapter pagerAdapter;
    /**
     * True only after onPageSelected has reported the last position.
     */
    private boolean onLastPage = false;
    /**
     * Cleared after the first over-drag on the last page and never set back, so that branch runs
     * at most once for each instance.
     */
    private boolean jumpEnabled = true;
    /**
     * True while the pager reports scroll state 1, ViewPager's SCROLL_STATE_DRAGGING.
     */
    private boolean dragging = false;

    /**
     * Copy of the categories from the most recent showRankTypeList call.
     */
    private ArrayList<RankTypeListBean> typeList;

    private ArrayList<String> tabTitles;
    private RankingBaseTabTitleAdapter tabAdapter;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    protected RankTypeListContract.RankTypeListPresenter newPresenter() {
        return new RankTypePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_base;
    }

    @Override
    public void onRetry() {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Relies on initListeners having already read mType and created the lists. If it has not,
        // mType is still 0, the tab row shows, and the adapters get null lists.
        mRecyTop.setVisibility(mType == 4 || mType == 1 ? View.GONE : View.VISIBLE);
        setupTopTabs();
        mVP.addOnPageChangeListener(this);
        // Keeps up to six pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        mVP.setOffscreenPageLimit(6);
        // tabTitles and mFragments are still empty at this point. showRankTypeList fills them and
        // then calls notifyDataSetChanged on this adapter.
        pagerAdapter = new TopTabFragmentAdapter(getChildFragmentManager(), tabTitles, mFragments);
        mVP.setAdapter(pagerAdapter);
        // A tab click selects the matching page, which in turn makes onPageSelected highlight that
        // tab.
        tabAdapter.setOnTabClickListener(new RankingBaseTabTitleAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int item) {
                mVP.setCurrentItem(item);
            }
        });

        ((RankTypeListContract.RankTypeListPresenter) presenter).loadRankTypeList(String.valueOf(mType + 1));
    }

    /**
     * Must run before the click listener is set, because it creates tabAdapter. It lays the tab
     * titles out horizontally.
     */
    private void setupTopTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyTop.setLayoutManager(layoutManager);
        tabAdapter = new RankingBaseTabTitleAdapter(getActivity(), R.layout.tab_ranking_type, tabTitles);
        mRecyTop.setAdapter(tabAdapter);
    }

    @Override
    protected void initListeners() {

        mFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        typeList = new ArrayList<>();

        // The fragment must have an arguments bundle, or getArguments returns null and this
        // throws. A missing type reads as 0 and a missing isMore as false.
        mType = getArguments().getInt("type");
        showMore = getArguments().getBoolean("isMore");
    }

    /**
     * Rebuilds the tab titles and adds one page per category. For mType 1 the page is a
     * RankingType2Fragment with only isMore, so every page gets the same arguments. For 3 it is a
     * RankingType4Fragment with the category id, for 4 a LeekCircleFragment with an empty bundle,
     * and otherwise a RankingType1Fragment with type, isMore and category id. For example, three
     * categories with mType 3 give three RankingType4Fragment pages, each with its own typeId.
     */
    @Override
    public void showRankTypeList(ArrayList<RankTypeListBean> rankTypeList) {
        typeList.clear();
        typeList.addAll(rankTypeList);

        tabTitles.clear();
        for (RankTypeListBean type : rankTypeList) {
            tabTitles.add(type.getClassName());

            if (mType == 1) {
                RankingType2Fragment fragment = new RankingType2Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMore", showMore);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else if (mType == 3) {
                RankingType4Fragment fragment = new RankingType4Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("typeId", type.getClassId());
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            } else if (mType == 4) {
                LeekCircleFragment fragment = new LeekCircleFragment();
                fragment.setArguments(new Bundle());
                mFragments.add(fragment);
            } else {
                RankingType1Fragment fragment = new RankingType1Fragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putBoolean("isMore", showMore);
                bundle.putString("typeId", type.getClassId());
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }

        }

        // Both adapters are notified after the loop, so the pager and the tab row see the complete
        // lists together.
        pagerAdapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The branch runs only while the user drags on the last page and the pager reports a zero
        // pixel offset, meaning the drag did not move the page.
        if (onLastPage && dragging && positionOffsetPixels == 0) {
            if (jumpEnabled) {
                jumpEnabled = false;
                // With mType 4, the one-time jump is still used up but no event is posted.
                if (mType != 4) {
                    EventBusHelper.postEvent(new EventMessage<>(3));
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With 5 pages, position 4 sets onLastPage to true and any other position sets it to
        // false.
        onLastPage = position == mFragments.size() - 1;
        tabAdapter.setSelectedPosition(position);
        tabAdapter.notifyDataSetChanged();
        // Scrolls the tab row so that the selected tab comes into view.
        mRecyTop.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        dragging = (state == 1);
    }

}
