/*
 * An abstract RelativeLayout that fills in ListInterface's paging state with defaults. Subclasses
 * supply the RecyclerView, adapter and data list through the three abstract methods. Fetching, the
 * refresh view and the state view are left as no-ops or null.
 */
package com.nordefen.pandaman.util

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.nordefen.pandaman.base.ListInterface

/**
 * @Description 列表通用类
 */

abstract class LoadUtil<T>(var mContext: Context, attrs: AttributeSet? = null) : RelativeLayout(mContext, attrs), ListInterface<T> {

    abstract fun getRecyclerView2(): RecyclerView
    abstract fun getAdapter2(): RecyclerView.Adapter<*>
    abstract fun getDataList(): ArrayList<T>

    override var mAccountPage = -1
    override var pageDataNum: Int = 10

    override var loadType = "REFRESH"
    override var currentPage = 1
    override var isHasMoreDatas = true

    /**
     * getDataList runs during base-class construction, before subclass property initializers, so
     * overrides must not read subclass fields.
     */
    override var mData: ArrayList<T> = getDataList()


    override val recyclerView: RecyclerView? get() {
        return getRecyclerView2()
    }

    override val adapter: RecyclerView.Adapter<*>? get() {
        return getAdapter2()
    }

    /**
     * A new LinearLayoutManager is built on every access, so each read returns a different
     * instance.
     */
    override val lineManager: RecyclerView.LayoutManager? get() {
        return LinearLayoutManager(mContext)
    }

    override fun getData(curPage: Int, pageSize: Int) {}

    override val refreshView: SuperSwipeRefreshLayout? get() = null

    override val stateView: FrameLayout4Loading? get() = null

}
