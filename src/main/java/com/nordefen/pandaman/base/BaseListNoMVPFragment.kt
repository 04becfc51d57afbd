package com.nordefen.pandaman.base

import android.support.v7.widget.LinearLayoutManager
import com.zenvonix.commonlib.base.BaseListFragment
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseContract

/**
 * A paged list fragment without a presenter, on [BaseListFragment]. A subclass overrides either
 * BaseListFragment's hooks (getSwipeRefreshLayout, getLayoutManager, initViews, initData,
 * requestPage) or the ones here, which those hooks hand on to.
 */
abstract class BaseListNoMVPFragment<T> : BaseListFragment<T, BaseContract.BasePresenter<*>>() {

    open fun getRecycleRefreshView(): SuperSwipeRefreshLayout? = null

    open fun getLineManager(): LinearLayoutManager? = null

    open fun initMyView() {}

    open fun initMyData() {}

    open fun getData(curPage: Int, pageSize: Int) {}

    override fun getSwipeRefreshLayout() = getRecycleRefreshView()

    override fun getLayoutManager() = getLineManager()

    override fun initViews() = initMyView()

    override fun initData() = initMyData()

    override fun requestPage(pageIndex: Int, pageSize: Int) = getData(pageIndex, pageSize)

    override fun createPresenter2(): BaseContract.BasePresenter<*>? = null
}
