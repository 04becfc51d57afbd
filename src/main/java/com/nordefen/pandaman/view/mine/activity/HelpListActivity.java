/*
 * Help-center list screen that supplies its views, adapter and presenter to BaseListActivity,
 * which drives refresh and paging. The base class calls fetchPage, the presenter loads that page
 * and calls back showHelpList. showHelpList passes the rows and total count to onTotalDataLoaded.
 * Rows end up in dataList, the same list the adapter was built on. Tapping the empty or error
 * state reloads from the first page.
 */
package com.nordefen.pandaman.view.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseListActivity;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.HelpListAdapter;
import com.nordefen.pandaman.bean.HelpListBean;
import com.nordefen.pandaman.view.mine.contract.HelpContract;
import com.nordefen.pandaman.view.mine.presenter.HelpListPresenter;

import java.util.ArrayList;

/**
 * About: 帮助中心
 */
public class HelpListActivity extends BaseListActivity implements HelpContract.View2 {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyToday;

    /**
     * One shared list. The adapter is built on this instance and getList hands the same instance
     * to the base class, so both see the same rows.
     */
    private ArrayList<HelpListBean> dataList;
    private HelpListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseContract.BasePresenter newPresenter() {
        return createHelpListPresenter();
    }

    public HelpContract.Presenter createHelpListPresenter() {
        return new HelpListPresenter();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyToday;
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mRefreshContent;
    }

    @Override
    public FrameLayout4Loading getFrameLoad() {
        return mFrameLoad;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // A new vertical manager is created on every call rather than reused.
        LinearLayoutManager recyManager = new LinearLayoutManager(activity);
        recyManager.setOrientation(LinearLayoutManager.VERTICAL);
        return recyManager;
    }

    @Override
    protected void initTitle() {
        mNaviTitle.setTitleText("帮助中心");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initListViews() {
        // dataList must already exist here, since the adapter is built with whatever reference
        // dataList holds at this moment. initListData is the only place that assigns it.
        adapter = new HelpListAdapter(activity, R.layout.item_help_list, dataList);
    }

    @Override
    protected void initListData() {
        dataList = new ArrayList<>();
    }

    @Override
    public void fetchPage(int page, int pageSize) {
        ((HelpContract.Presenter) presenter).loadPage(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public ArrayList<HelpListBean> getList() {
        return dataList;
    }

    @Override
    public void showHelpList(ArrayList<HelpListBean> helpList, int count) {
        // count is the total number of rows the server reports. The base class uses it together
        // with the rows received for this page.
        onTotalDataLoaded(helpList, count);
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        // Runs after the base handling of the tap, so the list is reloaded from page one.
        refreshFirstPage();
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        refreshFirstPage();
    }
}
