/*
 * Gives a list screen its starting paging values and passes each list callback and the list
 * property straight to the default bodies in ListInterface, so a subclass only overrides what
 * differs.
 */
package com.nordefen.pandaman.base

import android.support.annotation.NonNull
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Holds the paging state of a list screen; every list action uses the default from [ListInterface].
 */
abstract class BaseLoadView<T> : ListInterface<T> {

    /**
     * Starts at -1, below the first page number that currentPage starts from.
     */
    override var mAccountPage: Int = -1

    /**
     * Ten items per page unless a subclass assigns another count.
     */
    override var pageDataNum: Int = 10

    /**
     * Begins as "REFRESH"; being a plain String, its mode values are not checked by the compiler.
     */
    override var loadType: String = "REFRESH"

    /**
     * Paging starts at page 1.
     */
    override var currentPage: Int = 1

    override var isHasMoreDatas: Boolean = true

    /**
     * Starts empty; as a var it can be replaced, not only filled.
     */
    override var mData: ArrayList<T> = ArrayList()

    override fun loadData() = super.loadData()

    override fun loadWhenNoData() = super.loadWhenNoData()

    override fun handDataSuc(data: ArrayList<T>) = super.handDataSuc(data)

    override fun setContent() = super.setContent()

    override fun loadDataSuc(data: ArrayList<T>, page: Int) = super.loadDataSuc(data, page)

    override fun handMoreData() = super.handMoreData()

    override fun loadByAction() = super.loadByAction()

    override fun initRec() = super.initRec()

    override fun onLoadMore(@NonNull refreshLayout: RefreshLayout) = super.onLoadMore(refreshLayout)

    override fun notifyData() = super.notifyData()

    override fun changeMode(msg: String) = super.changeMode(msg)

    override fun netError(type: String) = super.netError(type)

    override fun onRefresh(@NonNull refreshLayout: RefreshLayout) = super.onRefresh(refreshLayout)

    override fun loadDataError(mode: String) = super.loadDataError(mode)

    /**
     * The getter reads the ListInterface default on each access rather than storing a value.
     */
    override val list: ArrayList<T> get() = super.list

}
