/*
 * Drives a paged RecyclerView list on top of BaseFragment: a subclass supplies the views, adapter,
 * backing list and requestPage, and this class decides which page to ask for and how to show the
 * answer. Pull-to-refresh and load-more call requestData, which resets to page 1 in REFRESH mode
 * and then calls requestPage. The subclass reports back through setDataList, setTotalData or
 * showError. handleResult then settles the refresh layout and the no-more-data flag, and
 * refreshList and appendList update the list and advance pageIndex. loadType, pageIndex, hasMore
 * and totalCount are state shared by all of these calls.
 */
package com.zenvonix.commonlib.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class BaseListFragment<T, P extends BaseContract.BasePresenter> extends BaseFragment<P>
        implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Holds the same object that createPresenter returns, kept here with its concrete type P so
     * subclasses can use it.
     */
    protected P presenter;

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected P createPresenter() {
        presenter = createPresenter2();
        return presenter;
    }
    public abstract P createPresenter2();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Starts the load for a 1-based page. The subclass must later call setDataList, setTotalData,
     * showError, showFaild or showNoData, because only those finish the refresh layout.
     */
    public abstract void requestPage(int pageIndex, int pageSize);

    public abstract LinearLayoutManager getLayoutManager();

    public abstract SuperSwipeRefreshLayout getSwipeRefreshLayout();

    public abstract FrameLayout4Loading getFrameLoad();

    public abstract RecyclerView.Adapter getAdapter();

    public abstract RecyclerView getRecyclerView();

    public abstract ArrayList<T> getList();

    private FrameLayout4Loading mFrameLoad;
    /**
     * The next page to request, 1-based. It advances only when a non-empty page is appended: 10
     * items received at pageIndex 1 make the next load-more request (2, 10).
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Chooses between finishLoadMore and finishLoadMoreWithNoMoreData whenever a request settles.
     */
    public boolean hasMore = true;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        getClass().getName();
        // The overlay is cached once here, so every later mFrameLoad check sees what getFrameLoad
        // returned at this point.
        mFrameLoad = getFrameLoad();
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setOnRefreshListener(this);
            getSwipeRefreshLayout().setOnLoadMoreListener(this);
            getSwipeRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
        }
        if(mFrameLoad!=null){
            mFrameLoad.showLoading();
        }
        // The subclass hook runs before the recycler is wired, so getRecyclerView,
        // getLayoutManager and getAdapter must return ready objects once it has returned.
        initViews();
        getRecyclerView().setLayoutManager(getLayoutManager());
        getRecyclerView().setAdapter(getAdapter());
        // loadType still holds its initial REFRESH value, so this first request starts from page
        // 1.
        loadInitialData();
        // getItemAnimator must not be null here. Change animations are given zero duration.
        getRecyclerView().getItemAnimator().setChangeDuration(0L);
    }

    public void loadInitialData() {
        requestData();
    }

    @Override
    protected void initListeners() {
        initData();
    }

    public void requestData() {
        fetchPage();
    }

    private void fetchPage() {
        // Only REFRESH resets paging. LOAD_MORE reuses the pageIndex left by the last successful
        // append.
        if (loadType.equals(LoadModes.REFRESH)) {
            hasMore = true;
            pageIndex = 1;
        }
        requestPage(pageIndex, pageSize);
    }

    private void refreshList(ArrayList<T> t) {
        // A refresh, or any response while still on page 1, replaces the old items instead of
        // appending to them.
        if (loadType.equals(LoadModes.REFRESH) || pageIndex == 1) {
            getList().clear();
            notifyAdapterSafely();
        }
        // A null or empty result shows the empty state when nothing is loaded, and pageIndex
        // does not advance.
        if (t != null && t.size() != 0) {
            appendList(t);
        } else {
            if(mFrameLoad!=null && getList().isEmpty()){
                mFrameLoad.showEmpty(emptyClickListener);
            }
        }
    }

    private void appendList(final ArrayList<T> items) {
        // 列表正在布局时延后再添加数据
        if (getRecyclerView().isComputingLayout()) {
            getRecyclerView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appendList(items);
                }
            }, 100);
        } else {
            pageIndex++;
            if(mFrameLoad!=null){
                mFrameLoad.hideAll();
            }
            getList().addAll(items);
            getAdapter().notifyDataSetChanged();
        }
    }

    private void onDataLoaded(ArrayList<T> t) {
        refreshList(t);
    }

    private void handleResult(boolean success, ArrayList<T> t, String msg) {
        // totalCount is compared with pageIndex before pageIndex advances. With setTotalData(list,
        // 3), pages 1 and 2 keep hasMore true and page 3 sets it false. Once set, totalCount also
        // applies to later setDataList calls.
        if (totalCount >= 0) {
            hasMore = pageIndex <
                    totalCount;
        }
        // A successful but empty page ends paging even when totalCount would allow more.
        if (success && (t == null || t.size() == 0)) {
            hasMore = false;
        }
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().finishRefresh();
            if (!(hasMore)) {
                getSwipeRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                getSwipeRefreshLayout().finishLoadMore();
            }
            // setNoMoreData is called only for the first page, with the inverse of hasMore.
            if (pageIndex == 1) {
                getSwipeRefreshLayout().setNoMoreData(!hasMore);
            }
        }
        // Failures never touch the list. An error view is shown over it only on page 1 and only
        // when an overlay exists.
        if (success) {
            onDataLoaded(t);
        } else {
            if (mFrameLoad!=null && pageIndex == 1) {
                if (StringUtils.isEmpty(msg)) {
                    mFrameLoad.showNetError(errorClickListener);
                } else {
                    mFrameLoad.showError(msg, errorClickListener);
                }
            }
        }
    }

    /**
     * -1 means no total is known. Only setTotalData assigns it.
     */
    private int totalCount = -1;

    public void setTotalData(ArrayList<T> t, int allCount) {
        totalCount = allCount;
        handleResult(true, t, null);
    }

    public void setDataList(ArrayList<T> t) {
        handleResult(true, t, null);
    }

    public void showError(String msg) {
        // An empty message is replaced by a default text, so handleResult's failure branch
        // receives a non-empty msg from here.
        handleResult(false, null, TextUtils.isEmpty(msg) ? "数据加载失败" : msg);
    }

    /**
     * Starts as REFRESH. onLoadMore switches it to LOAD_MORE, and onRefresh, refreshFirstPage and
     * autoRefresh set it back to REFRESH.
     */
    private String loadType = LoadModes.REFRESH;

    // 上拉加载更多回调
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = LoadModes.LOAD_MORE;
        requestData();
    }

    // 下拉刷新回调
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = LoadModes.REFRESH;
        requestData();
    }


    @Override
    public void showFaild(String msg) {
        super.showFaild(msg);
        // Without an overlay, only the base class call runs. On page 1 the list is emptied before
        // the error view is shown. Otherwise only the refresh layout is settled, through netError.
        if (mFrameLoad!=null) {
            if (pageIndex == 1) {
                getList().clear();
                getAdapter().notifyDataSetChanged();
                mFrameLoad.showError(msg, errorClickListener);
            } else {
                netError("");
            }
        }
    }

    @Override
    public void showNoData() {
        if (mFrameLoad!=null) {
            if (pageIndex == 1) {
                getList().clear();
                getAdapter().notifyDataSetChanged();
                mFrameLoad.showEmpty(emptyClickListener);
            } else {
                netError("");
            }
        }
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        // mFrameLoad must be non-null here. The overlay is reset to loading before the retry
        // request is made.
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
        // reloadData shows a loading overlay for an empty list, or refreshes while keeping the
        // current items shown.
        reloadData();
    }

    public void refreshAfterLoading() {
        mFrameLoad.showLoading();
        refreshFirstPage();
    }

    public void refreshFirstPage() {
        loadType = LoadModes.REFRESH;
        requestData();
    }


    public void autoRefresh() {
        loadType = LoadModes.REFRESH;
        if (getSwipeRefreshLayout() == null) {
            // Without a refresh layout, the first page is requested directly.
            refreshFirstPage();
            return;
        }
        // With a refresh layout, no request is made here directly. loadType is set so that the
        // next fetch starts from page 1.
        getSwipeRefreshLayout().autoRefresh();
    }


    public void setRefreshMode(String mode) {
        // getSwipeRefreshLayout and mode must be non-null, since a switch on a null String throws
        // NullPointerException. An unknown mode leaves both settings as they are.
        switch (mode) {
            case LoadModes.ONLY_REFRESH:
                getSwipeRefreshLayout().setEnableRefresh(true);
                getSwipeRefreshLayout().setEnableLoadMore(false);
                break;
            case LoadModes.ONLY_LOADMORE:
                getSwipeRefreshLayout().setEnableRefresh(false);
                getSwipeRefreshLayout().setEnableLoadMore(true);
                break;
            case LoadModes.BOTH_REFRESH:
                getSwipeRefreshLayout().setEnableRefresh(true);
                getSwipeRefreshLayout().setEnableLoadMore(true);
                break;
            case LoadModes.NONE_REFRESH:
                getSwipeRefreshLayout().setEnableRefresh(false);
                getSwipeRefreshLayout().setEnableLoadMore(false);
                break;
        }
    }

    @Override
    public void netError(String msg) {
        // Finishes refresh and load-more the same way handleResult does, but leaves the list,
        // pageIndex and hasMore unchanged.
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().finishRefresh();
            if (!(hasMore)) {
                getSwipeRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                getSwipeRefreshLayout().finishLoadMore();
            }
            if (pageIndex == 1) {
                getSwipeRefreshLayout().setNoMoreData(!hasMore);
            }
        }
    }


    public void refreshIfNeeded() {
        // An empty list reloads page 1 directly. A non-empty one goes through autoRefresh, so the
        // current items stay visible during the refresh.
        if (getList() == null || getList().size() == 0) {
            refreshFirstPage();
        } else {
            autoRefresh();
        }
    }

    public void notifyAdapterSafely() {
        try {
            // Uses the same 100 ms deferral as appendList. Any exception is printed and swallowed.
            if (getRecyclerView().isComputingLayout()) {
                getRecyclerView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyAdapterSafely();
                    }
                }, 100);
            } else {
                getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reloadData() {
        try {
            // Makes the same choice as refreshIfNeeded, but when an overlay exists a loading view
            // is shown before page 1 is requested. Exceptions are printed and swallowed.
            if (getList().isEmpty()) {
                if (getFrameLoad() == null) {
                    refreshFirstPage();
                } else {
                    refreshAfterLoading();
                }
            } else {
                autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onUserVisibilityChanged(Boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
    }

    public String getLoadType() {
        return loadType;
    }
}
