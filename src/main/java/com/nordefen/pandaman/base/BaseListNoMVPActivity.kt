package com.nordefen.pandaman.base

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import com.zenvonix.commonlib.base.BaseListActivity
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseContract

/**
 * A paged list screen without a presenter: [BaseListActivity] under the hook names its subclasses
 * use. [getData] asks for a page; the answer goes back through onDataLoaded, onTotalDataLoaded or
 * onLoadFailed.
 */
abstract class BaseListNoMVPActivity<T> : BaseListActivity<T, BaseContract.BasePresenter<*>>() {

    protected val mContext: Context get() = this

    abstract fun getRecycleRefreshView(): SuperSwipeRefreshLayout

    abstract fun getLineManager(): LinearLayoutManager

    abstract fun initMyView()

    abstract fun initMyData()

    abstract fun getData(curPage: Int, pageSize: Int)

    override fun getRefreshLayout() = getRecycleRefreshView()

    override fun getLayoutManager() = getLineManager()

    override fun initListViews() = initMyView()

    override fun initListData() = initMyData()

    override fun fetchPage(pageIndex: Int, pageSize: Int) = getData(pageIndex, pageSize)

    override fun newPresenter(): BaseContract.BasePresenter<*>? = null
}
