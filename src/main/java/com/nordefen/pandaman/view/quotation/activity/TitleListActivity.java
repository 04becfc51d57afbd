/*
 * Paged list of posts for one topic, shown under a title taken from the intent. fetchPage asks the
 * presenter for one page for the topic id. The presenter answers through showLeekCircleList, which
 * passes the items and page number to the base class via onTotalDataLoaded. The adapter and
 * getList share one list only if initListData has created it before initListViews builds the
 * adapter. Taps on the error or empty view start a new load through autoRefresh.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseListActivity;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.LeekCircleAdapter;
import com.nordefen.pandaman.bean.LeekCircleListBean;
import com.nordefen.pandaman.view.quotation.contract.LeekCircleListContract;
import com.nordefen.pandaman.view.quotation.presenter.LeekCircleListPresenter;
import com.nordefen.pandaman.weight.MyTopItemDecoration;

import java.util.ArrayList;

public class TitleListActivity extends BaseListActivity implements LeekCircleListContract.LeekCircleListView {

    private ArrayList<LeekCircleListBean> list;
    private LeekCircleAdapter adapter;

    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyOrders;
    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.img_title)
    ImageView mImgTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Empty only until initListData runs; after that it holds the "id" extra, which is null if the
     * intent lacks it.
     */
    private String id="";

    @Override
    public BaseContract.BasePresenter newPresenter() {
        return createLeekCircleListPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public LeekCircleListContract.LeekCircleListPresenter createLeekCircleListPresenter() {
        return new LeekCircleListPresenter();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyOrders;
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
        // Each call builds a new vertical manager, so repeated calls never return the same
        // instance.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    protected void initTitle() {
        mNaviTitle.setTitleText("话题详情");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initListViews() {
        // String concatenation turns a missing "title" extra into the text "# null".
        mTvTitle.setText("# "+getIntent().getStringExtra("title") );
        mRecyOrders.setNestedScrollingEnabled(false);
        mRecyOrders.addItemDecoration(new MyTopItemDecoration(activity, R.drawable.item_gray_decoration));
        // The adapter is given the list object as it is at this moment; if list were still null
        // here, the adapter and getList would not share data.
        adapter = new LeekCircleAdapter(activity, R.layout.item_leek_circle, list, bindToLife());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_detail;
    }

    @Override
    protected void initListData() {
        list = new ArrayList<>();

        id = getIntent().getStringExtra("id");
    }

    /**
     * The size argument is not forwarded: the presenter receives only the topic id and the page
     * number.
     */
    @Override
    public void fetchPage(int page, int size) {
        ((LeekCircleListContract.LeekCircleListPresenter) presenter).loadLeekCircleList(id,page);
    }

    @Override
    public ArrayList<LeekCircleListBean> getList() {
        return list;
    }

    @Override
    public void showLeekCircleList(ArrayList<LeekCircleListBean> arrayList, int page) {
        onTotalDataLoaded(arrayList,page);
    }
    /**
     * 点击重试后的操作
     */
    @Override
    public void onErrorClick() {
        super.onErrorClick();
        // super runs first so the base class handles the error view, then autoRefresh starts a new
        // load.
        autoRefresh();
    }

    /**
     * 点击重试后的操作
     */
    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        // Works like onErrorClick: after the base handling, a tap on the empty view starts a new
        // load.
        autoRefresh();
    }
}
