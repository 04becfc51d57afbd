/*
 * Turns the activity base into a paged list screen. initViews wires the subclass's refresh layout
 * to this class's refresh and load-more callbacks, sets up the RecyclerView, shows the loading
 * frame and asks for the first page through fetchPage. The subclass answers with onDataLoaded,
 * onTotalDataLoaded or onLoadFailed. showResult then settles hasMore and the refresh layout, and
 * onDataReceived and appendData clear the rows, append them and advance the page. loadMode,
 * pageIndex, hasMore and totalCount are shared state: the mode must be set before loadData, and
 * pageIndex holds the next page to fetch.
 */
package com.zenvonix.commonlib.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class BaseListActivity<T, P extends BaseContract.BasePresenter> extends BaseActivity<P> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Next page to request; reset to 1 by a refresh and increased only when a non-empty page is
     * appended.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public boolean hasMore = true;
    //加载的模式，初始化或刷新是REFRESH；加载更多业务是LOAD_MORE
    private String loadMode = "REFRESH";

    private FrameLayout4Loading mFrameLoad;

    /**
     * Stays -1 until onTotalDataLoaded supplies a total; while it is negative, showResult leaves
     * hasMore as it is.
     */
    private int totalCount = -1;//total

    /**
     * createPresenter stores the new presenter here and also returns it to the base class, so this
     * field and the inherited one refer to the same object.
     */
    protected P presenter;

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected P createPresenter() {
        presenter = newPresenter();
        return presenter;
    }

    @Override
    protected void initToolbar() {
        initTitle();
    }

    @Override
    protected void initViews() {

        // May be null; the loading, empty and error views are then not shown.
        mFrameLoad = getFrameLoad();

        if (getRefreshLayout() != null) {
            getRefreshLayout().setOnRefreshListener(this);
            getRefreshLayout().setOnLoadMoreListener(this);
            //是否在列表不满一页时候开启上拉加载功能
            getRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
        }

        // Runs before the layout manager and adapter are read, so a subclass can create them here;
        // initListData has already run through initListeners.
        initListViews();

        getRecyclerView().setLayoutManager(getLayoutManager());
        getRecyclerView().setAdapter(getAdapter());

        if (mFrameLoad != null) {
            mFrameLoad.showLoading();
        }

        //加载网络数据
        loadData();
    }

    @Override
    protected void initListeners() {
        initListData();
    }

    public abstract RecyclerView.Adapter getAdapter();

    protected abstract void initListViews();

    protected abstract void initListData();

    public abstract LinearLayoutManager getLayoutManager();

    public abstract FrameLayout4Loading getFrameLoad();

    public abstract RecyclerView getRecyclerView();

    protected abstract int getLayoutId();

    //标题设置
    protected abstract void initTitle();

    // 数据列表
    public abstract ArrayList<T> getList();

    /**
     * 加载数据
     */
    public void loadData() {
        requestPage();
    }

    /**
     * 请求一页数据
     */
    private void requestPage() {

        // Only a refresh resets paging; in LOAD_MORE mode the current pageIndex is fetched as the
        // next page.
        if (loadMode.equals("REFRESH")) {
            hasMore = true;
            pageIndex = 1;

        }
        fetchPage(pageIndex, pageSize);
    }

    //处理过滤后的数据的添加与展示
    private void onDataReceived(ArrayList<T> data) {
        // Refresh clears the old rows first. A null or empty result then shows the empty view when
        // no rows are left.
        if (loadMode.equals("REFRESH")) {
            getList().clear();
            notifyAdapterSafely();
        }
        if (data == null || data.size() == 0) {
            //没有数据显示空页面
            if (mFrameLoad != null && getList().size() == 0) {
                mFrameLoad.showEmpty(emptyClickListener);
            }
        } else {
            appendData(data);
        }
    }

    //追加新一页数据
    private void appendData(final ArrayList<T> data) {
        //判断当RecycleView正在计算其布局的时候，将适配器设为不刷新状态，防止崩溃以及出现不该有的数据，有延迟
        if (getRecyclerView().isComputingLayout()) {
            // While a layout pass is running, the whole append, including the page increment, is
            // retried every 100 ms until it can go ahead.
            getRecyclerView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appendData(data);
                }
            }, 100L);
        } else {
            // The page advances only here, so a failed or empty response leaves pageIndex on the
            // page that was just requested.
            pageIndex++;

            if (mFrameLoad != null) {
                mFrameLoad.hideAll();
            }

            getList().addAll(data);
            getAdapter().notifyDataSetChanged();
        }
    }

    //刷新数据

    private void refreshData(ArrayList<T> data) {

        onDataReceived(data);
    }


    //统一展示结果
    private void showResult(boolean refresh, ArrayList<T> data, String msg) {

        // totalCount is compared with pageIndex before appendData increases it, so it acts as a
        // page count. With total 3: page 1 gives 1<3 and page 2 gives 2<3, so more pages follow,
        // while page 3 gives 3<3, false, and the layout shows no more data.
        if (totalCount >= 0)
            hasMore = pageIndex < totalCount;
        // Every successful response passes true, so any empty successful page, whether from a
        // refresh or a load-more, ends paging.
        if (refresh && (data == null || data.size() == 0)) {
            hasMore = false;
        }

        if (getRefreshLayout() != null) {
            //重置刷新栏状态
            getRefreshLayout().finishRefresh();
            if (!hasMore) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                getRefreshLayout().finishLoadMore();
            }

            // pageIndex is still 1 when a first-page response arrives, so the no-more-data flag
            // left by earlier load-mores is reset from the new hasMore.
            if (pageIndex == 1)
                getRefreshLayout().setNoMoreData(!hasMore);
        }

        // Both success callbacks pass true, and their data is cleared or appended according to
        // loadMode. Only onLoadFailed passes false: with an empty list, an empty message shows the
        // network error view, otherwise the message is shown.
        if (refresh) {
            refreshData(data);
        } else {
            if (mFrameLoad != null && getList().size() == 0) {
                if (StringUtils.isEmpty(msg)) {
                    mFrameLoad.showNetError(errorClickListener);
                } else {
                    mFrameLoad.showError(msg, errorClickListener);
                }
            }
        }
    }

    /**
     * 请求一页数据
     *
     * @param pageIndex
     * @param pageSize
     */
    public abstract void fetchPage(int pageIndex, int pageSize);

    /**
     * 加载到所有数据
     *
     * @param data
     */
    public void onTotalDataLoaded(ArrayList<T> data, int total) {
        // The total is stored before showResult so its hasMore check can use it, and it persists
        // for later pages.
        totalCount = total;
        showResult(true, data, null);
    }

    //加载成功，刷新数据
    public void onDataLoaded(ArrayList<T> data) {
        showResult(true, data, null);
    }

    //加载失败
    public void onLoadFailed(String message) {
        showResult(false, null, message);
    }


    /**
     * Called by the refresh layout on pull-down; the mode is set before loadData because
     * requestPage reads it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //再次确保列表刷新
        loadMode = "REFRESH";
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //确保列表加载更多
        loadMode = "LOAD_MORE";
        // Load-more keeps pageIndex, which appendData has already moved past the last page
        // received.
        loadData();
    }


    @Override
    public void showFaild(String msg) {
        super.showFaild(msg);

        // Shows the error view even when rows are on screen, whereas onLoadFailed does so only for
        // an empty list.
        if (mFrameLoad != null) {
            mFrameLoad.showError(msg, errorClickListener);
        }
    }

    @Override
    public void showNoData() {
        // The list is cleared only when a frame exists to show the empty view; without one,
        // nothing changes.
        if (mFrameLoad != null) {
            getList().clear();
            getAdapter().notifyDataSetChanged();
            mFrameLoad.showEmpty(emptyClickListener);
        }
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        // Both click handlers reset the frame to loading before retrying; they call mFrameLoad
        // directly, and in this class their listeners are only ever handed to mFrameLoad.
        mFrameLoad.hideAll();
        mFrameLoad.showLoading();
        onRetry();
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        mFrameLoad.hideAll();
        mFrameLoad.showLoading();
        onRetry();
    }

    @Override
    public void onRetry() {
        LogUtils.d("onRetry");
        retryLoad();
    }

    /**
     * 从第一页开始刷新
     */
    public void refreshFirstPage() {
        loadMode = "REFRESH";
        loadData();
    }

    public void autoRefresh() {
        loadMode = "REFRESH";
        // Only sets the mode and starts the layout's refresh animation; the request is made
        // through onRefresh. Without a refresh layout it loads directly.
        if (getRefreshLayout() != null) {
            getRefreshLayout().triggerAutoRefresh();
        } else {
            loadData();
        }
    }

    public void retryLoad() {
        // With no rows, the first page is requested straight away under the frame's loading view.
        // With rows, autoRefresh is used, so the existing rows stay until the response clears
        // them.
        if (getList() == null || getList().size() == 0) {
            refreshFirstPage();
        } else {
            autoRefresh();
        }
    }

    public void showLoadingAndRefresh() {
        if (getFrameLoad() != null) {
            getFrameLoad().showLoading();
        }
        refreshFirstPage();
    }

    /**
     * Retries every 100 ms while the RecyclerView is computing layout, then calls
     * notifyDataSetChanged; any exception is printed and swallowed.
     */
    public void notifyAdapterSafely() {
        try {
            // Postpone the notification while the RecyclerView is computing its layout
            if (getRecyclerView().isComputingLayout()) {
                getRecyclerView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyAdapterSafely();
                    }
                }, 100L);
            } else {
                getAdapter().notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public abstract SuperSwipeRefreshLayout getRefreshLayout();

    public abstract P newPresenter();

    //启用或关闭刷新和加载功能
    public void setRefreshMode(String Mode) {
        // Needs a non-null refresh layout. A mode string that matches no case changes nothing, and
        // a null Mode throws a NullPointerException from the string switch.
        switch (Mode) {
            case "ONLY_REFRESH":
                getRefreshLayout().setEnableRefresh(true);
                getRefreshLayout().setEnableLoadMore(false);
                break;
            case "ONLY_LOADMORE":
                getRefreshLayout().setEnableRefresh(false);
                getRefreshLayout().setEnableLoadMore(true);
                break;
            case "BOTH_REFRESH":
                getRefreshLayout().setEnableRefresh(true);
                getRefreshLayout().setEnableLoadMore(true);
                break;
            case "NONE_REFRESH":
                getRefreshLayout().setEnableRefresh(false);
                getRefreshLayout().setEnableLoadMore(false);
                break;
        }

    }

    @Override
    public void netError(String msg) {

        // Resets the refresh layout the same way showResult does, but leaves hasMore, the list and
        // the frame untouched, so an empty list keeps whatever status view it had.
        if (getRefreshLayout() != null) {
            //重置刷新栏状态
            getRefreshLayout().finishRefresh();
            if (!hasMore) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                getRefreshLayout().finishLoadMore();
            }

            if (pageIndex == 1)
                getRefreshLayout().setNoMoreData(!hasMore);
        }
    }
}
