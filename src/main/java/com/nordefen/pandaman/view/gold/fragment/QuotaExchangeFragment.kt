/*
 * Shows the quota-exchange rows as a paged list. The base list fragment asks for a page through
 * requestPage and the presenter loads it by index. loadListDataSuc then hands the rows and the
 * page total back to setTotalData. The one mList object is both the adapter's data and what
 * getList returns, and the getters give the base this layout's refresh view, loading frame and
 * recycler.
 */
package com.nordefen.pandaman.view.gold.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.base.BaseListFragment
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.QuotaExchangeAdapter
import com.nordefen.pandaman.bean.QuotaExchangeBean
import com.nordefen.pandaman.view.gold.contract.QuotaExchangeContract
import com.nordefen.pandaman.view.gold.presenter.QuotaExchangePresenter
import kotlinx.android.synthetic.main.custom_refresh_layout.*

/**
 * 额度兑换: the quota-exchange list of the 藏金阁 tab, paged by [QuotaExchangePresenter].
 */
class QuotaExchangeFragment : BaseListFragment<QuotaExchangeBean, QuotaExchangeContract.IQuotaExchangePresenter>(),
    QuotaExchangeContract.IQuotaExchangeView {
    // A val, so the adapter built in initViews and getList always refer to this one list.
    private val mList = ArrayList<QuotaExchangeBean>()
    private var mAdapter: QuotaExchangeAdapter? = null

    override fun createPresenter2(): QuotaExchangeContract.IQuotaExchangePresenter = QuotaExchangePresenter()

    override fun getLayoutId(): Int = R.layout.custom_refresh_layout

    override fun initViews() {
        mAdapter = QuotaExchangeAdapter(mContext, mList)
    }

    override fun initData() {
    }

    // Only pageIndex reaches the presenter. pageSize is dropped, so loadData alone decides how
    // many rows a page holds.
    override fun requestPage(pageIndex: Int, pageSize: Int) = presenter.loadData(pageIndex)

    override fun loadListDataSuc(list: ArrayList<QuotaExchangeBean>, totalPage: Int) = setTotalData(list, totalPage)

    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(mContext)

    override fun getSwipeRefreshLayout(): SuperSwipeRefreshLayout = refresh_content

    override fun getFrameLoad(): FrameLayout4Loading = frame_load

    override fun getAdapter(): RecyclerView.Adapter<*>? = mAdapter

    override fun getRecyclerView(): RecyclerView = rvCustom

    override fun getList(): ArrayList<QuotaExchangeBean> = mList
}
