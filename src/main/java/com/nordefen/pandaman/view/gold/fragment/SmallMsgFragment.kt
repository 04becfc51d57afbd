/*
 * Shows the hearsay rows as a paged list. The base list fragment requests a page via requestPage,
 * the presenter loads it by index, and loadListDataSuc passes the rows and total page count to
 * setTotalData. A single mList instance backs both the adapter and getList, and the getters supply
 * the base with this layout's refresh view, loading frame and recycler.
 */
package com.nordefen.pandaman.view.gold.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.base.BaseListFragment
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.SmallMsgAdapter
import com.nordefen.pandaman.bean.SmallMsgBean
import com.nordefen.pandaman.view.gold.contract.SmallMsgContract
import com.nordefen.pandaman.view.gold.presenter.SmallMsgPresenter
import kotlinx.android.synthetic.main.custom_refresh_layout.*

/**
 * 小道消息: the hearsay list of the 藏金阁 tab, paged by [SmallMsgPresenter].
 */
class SmallMsgFragment : BaseListFragment<SmallMsgBean, SmallMsgContract.ISmallMsgPresenter>(),
    SmallMsgContract.ISmallMsgView {
    // Shared by the adapter from initViews and by getList; being a val, both always see the same
    // rows.
    private val mList = ArrayList<SmallMsgBean>()
    private var mAdapter: SmallMsgAdapter? = null

    override fun createPresenter2(): SmallMsgContract.ISmallMsgPresenter = SmallMsgPresenter()

    override fun getLayoutId(): Int = R.layout.custom_refresh_layout

    override fun initViews() {
        mAdapter = SmallMsgAdapter(mContext, mList)
    }

    override fun initData() {
    }

    // Forwards pageIndex alone, leaving the page size to loadData.
    override fun requestPage(pageIndex: Int, pageSize: Int) = presenter.loadData(pageIndex)

    override fun loadListDataSuc(list: ArrayList<SmallMsgBean>, totalPage: Int) = setTotalData(list, totalPage)

    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(mContext)

    override fun getSwipeRefreshLayout(): SuperSwipeRefreshLayout = refresh_content

    override fun getFrameLoad(): FrameLayout4Loading = frame_load

    override fun getAdapter(): RecyclerView.Adapter<*>? = mAdapter

    override fun getRecyclerView(): RecyclerView = rvCustom

    override fun getList(): ArrayList<SmallMsgBean> = mList
}
