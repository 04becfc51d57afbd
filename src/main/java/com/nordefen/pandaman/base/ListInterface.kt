/*
 * A generic paged-list contract whose default methods drive a RecyclerView, a pull-to-refresh
 * layout and a loading/empty/error state view, while implementers supply the data list, the views
 * and getData. Pull-to-refresh and load-more set loadType and call loadData, which resets to page
 * 1 on refresh and then calls getData(currentPage, pageDataNum). Results come back through
 * loadDataSuc, handDataSuc or loadDataError into finishLoad, which decides whether more pages
 * exist, ends the refresh animations, and then fills the list or shows an empty or error state.
 * initRec must run first to wire the listeners, layout manager and adapter and start the first
 * load.
 */
package com.nordefen.pandaman.base

import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

interface ListInterface <T> : OnRefreshListener , OnLoadMoreListener{
    var mData:ArrayList<T>
    val adapter: RecyclerView.Adapter<*>?
    val list: ArrayList<T>
        get() = mData
    val stateView: FrameLayout4Loading?
    val refreshView: SuperSwipeRefreshLayout?
    val recyclerView:RecyclerView?
    var loadType:String
    var currentPage:Int
    var pageDataNum:Int
    val lineManager:RecyclerView.LayoutManager?
    var mAccountPage:Int


    /**
     * Unlike loadDataSuc, this leaves mAccountPage unchanged, so finishLoad reuses whatever page
     * count was last stored.
     */
    fun handDataSuc(datas: ArrayList<T>) {
        finishLoad(true, datas, null)
    }

    /**
     * 请求分页数据
     */
    fun loadData() {
        if (recyclerView == null) return
        prepareRequest()
    }

    /**
     * 没有数据时重新加载第一页，否则带刷新动画加载
     */
    fun loadWhenNoData() {
        if (list != null) {
            if (list.size == 0) {
                // An empty list restarts quietly at page 1; a non-empty one goes through the
                // refresh layout's own refresh animation instead.
                loadOnePage()
            } else {
                loadByAction()
            }
        }
    }

    fun setContent() {
        stateView?.hideAll()
    }

    fun loadByAction() {
        loadType = "REFRESH"
        refreshView?.autoRefresh()
    }

    /**
     * 刷新adapter
     */
    fun notifyData() {
        try {
            recyclerView?.let {
                // RecyclerView throws IllegalStateException if notified while computing layout, so
                // the call retries every 100 ms until that pass ends.
                if (recyclerView!!.isComputingLayout) {
                    recyclerView!!.postDelayed({ notifyData() }, 100)
                    return
                }
                adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getData(curPage: Int, pageSize: Int)

    fun loadOnePage() {
        loadType = "REFRESH"
        loadData()
    }

    fun loadDataError(msg: String) {
        finishLoad(false, null, msg)
    }

    /**
     * accountPage is compared in finishLoad with the page just requested, so with accountPage 3,
     * page 2 leaves more data and page 3 ends paging.
     */
    fun loadDataSuc(data: ArrayList<T>, accountPage: Int) {
        mAccountPage = accountPage
        finishLoad(true, data, null)
    }

    fun netError(msg: String) {
        if (refreshView != null) {
            refreshView?.finishRefresh()
            if (!isHasMoreDatas) {
                refreshView?.finishLoadMoreWithNoMoreData()
            } else {
                refreshView?.finishLoadMore()
            }
            if (currentPage == 1) {
                refreshView?.setNoMoreData(!isHasMoreDatas)
            }
        }
    }

    var isHasMoreDatas:Boolean

    /**
     * Sets up the list the way [initRec] does.
     */
    fun handMoreData() = initRec()

    /**
     * 对recyclerview的一些初始化
     */
    fun initRec() {
        refreshView?.setOnLoadMoreListener(this)
        refreshView?.setOnRefreshListener(this)
        refreshView?.setEnableAutoLoadMore(false)
        recyclerView?.layoutManager = lineManager
        recyclerView?.adapter = adapter
        recyclerView?.let {
            setContent()
        }
        stateView?.showLoading()
        // Retry from the state view reloads using whatever loadType was last set.
        stateView?.setRefreashClickListener {
            loadData()
        }
        loadData()
    }

    /**
     * 改变列表模式
     */
    fun changeMode(MODE:String) {
        // Any other mode string leaves the layout's current settings untouched.
        when (MODE) {
            "BOTH_REFRESH" -> {
                refreshView?.setEnabledSwipeLayout(true)
                refreshView?.setEnabledLoadMore(true)
            }
            "NONE_REFRESH" -> {
                refreshView?.setEnabledSwipeLayout(false)
                refreshView?.setEnabledLoadMore(false)
            }
            "ONLY_REFRESH" -> {
                refreshView?.setEnabledSwipeLayout(true)
                refreshView?.setEnabledLoadMore(false)
            }
            "ONLY_LOADMORE" -> {
                refreshView?.setEnabledSwipeLayout(false)
                refreshView?.setEnabledLoadMore(true)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadType = "REFRESH"
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadType = "LOAD_MORE"
        loadData()
    }

    private fun prepareRequest() {
        // Refresh restarts at page 1, while load more keeps currentPage, which appendDataNow has
        // already moved to the next page.
        if (loadType == "REFRESH") {
            isHasMoreDatas = true
            currentPage = 1
        } else if (loadType == "LOAD_MORE") {
            isHasMoreDatas
        }
        getData(currentPage, pageDataNum)
    }

    private fun handleDataResult(datas: ArrayList<T>?) {
        if (loadType == "REFRESH") {
            // The old items are cleared only when the refresh response arrives, so they stay
            // visible while it loads.
            list.clear()
        }
        if (datas == null || datas.size == 0) {
            // The empty state appears only when nothing is left to show, and its retry goes
            // through loadWhenNoData.
            if (list.size == 0) {
                stateView?.showEmpty {
                    loadWhenNoData()
                }
            }
            adapter?.notifyDataSetChanged()
        } else {
            appendDataNow(datas)
        }
    }

    private fun dispatchData(datas: ArrayList<T>?) {
        handleDataResult(datas)
    }

    private fun appendDataNow(datas: ArrayList<T>) {
        if (recyclerView != null) {
            // Same layout-pass guard as notifyData, so the append is retried rather than lost.
            if (recyclerView!!.isComputingLayout) {
                recyclerView?.postDelayed({
                    appendDataNow(datas)
                }, 100)
                return
            }
            // The page advances only after a non-empty page is really appended, so a failed or
            // empty response is requested again next time.
            currentPage++
            setContent()
            list.addAll(datas)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun finishLoad(isSuccess: Boolean, datas: ArrayList<T>?, errorMsg: String?) {
        // A negative page count skips the page check, e.g. currentPage 2 with mAccountPage 5 gives
        // more data, with 2 it gives none.
        if (mAccountPage >= 0) {
            isHasMoreDatas = currentPage < mAccountPage
        }
        // An empty page ends paging whatever the page count says.
        if (datas == null || datas.size == 0) {
            isHasMoreDatas = false
        }
        if (refreshView != null) {
            refreshView?.finishRefresh()
            if (!isHasMoreDatas) {
                refreshView?.finishLoadMoreWithNoMoreData()
            } else {
                refreshView?.finishLoadMore()
            }
            if (currentPage == 1) {
                // On the first page the flag is set explicitly, so a refresh can re-enable load
                // more after an earlier end.
                refreshView?.setNoMoreData(!isHasMoreDatas)
            }
        }
        if (isSuccess) {
            dispatchData(datas)
        } else {
            stateView?.showNetError {
                loadData()
            }
        }
    }

}
