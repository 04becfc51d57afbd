/*
 * Shows a paged list with two tabs, where the selected tab picks which of two PandamanApi
 * endpoints fills the list. The base class gets its recycler view, swipe refresh, loading frame,
 * vertical layout manager and a lazily built adapter from the overrides here. The adapter and
 * getList share mList, so rows the base class puts there are the ones the adapter draws.
 * selectGood keeps the adapter mode, the mode field and the tab colours in step, then reloads.
 * requestPage reads mode and hands each page's items and total page count to setTotalData.
 */
package com.nordefen.pandaman.view.home.fragment

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds.ViewIds
import com.nordefen.pandaman.adapter.UGoldPavilionAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPFragment
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.UGoldPavilionBean
import kotlin.collections.arrayListOf

class UGoldPavilionFragment : BaseListNoMVPFragment<UGoldPavilionBean>() {
    // Selected tab: 0 = rtSmallMsg1, 1 = rtQuotaChange2
    private var mode: Int = 0
    /**
     * Stays null until the first getAdapter call, so setMode calls made before then do nothing.
     */
    private var adapter: UGoldPavilionAdapter? = null
    /**
     * The one backing list, passed to the adapter and returned by getList.
     */
    private var mList: ArrayList<UGoldPavilionBean> = ArrayList()
    /**
     * view!! throws if called before the fragment's view exists or after it is destroyed; the same
     * holds for every lookup below.
     */
    override fun getRecyclerView(): RecyclerView = view!!.findViewById(ViewIds.rvCustom)

    override fun getSwipeRefreshLayout(): SuperSwipeRefreshLayout = view!!.findViewById(ViewIds.refresh_content)

    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(activity).apply {
        orientation = RecyclerView.VERTICAL
    }

    override fun getList(): ArrayList<UGoldPavilionBean> = mList

    override fun getFrameLoad(): FrameLayout4Loading = view!!.findViewById(ViewIds.frame_load)

    /**
     * Builds the adapter once, so later calls return the same instance bound to mList.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? {
        if (adapter == null) {
            adapter = UGoldPavilionAdapter(mContext, mList)
        }
        return adapter
    }

    override fun getLayoutId(): Int = R.layout.u_gold_pavilion

    override fun initViews() {
        // Starts on tab 0, styling both tabs and triggering the first load.
        selectGood(0)
        view!!.findViewById<RoundTextView>(ViewIds.rtSmallMsg1).setOnClickListener {
            selectGood(0)
        }
        view!!.findViewById<RoundTextView>(ViewIds.rtQuotaChange2).setOnClickListener {
            selectGood(1)
        }
    }

    override fun initData() {
    }

    override fun requestPage(curPage: Int, pageSize: Int) {
        // Mode 0 requests getGoldPavilionList and mode 1 requests getGoldPavilionRecords; any
        // other value starts no request.
        when (mode) {
            0 -> PandamanApi.getInstance().getGoldPavilionList(
                    curPage,
                    pageSize,
                    bindToLife(),
                    object : LoadingCallback<PageData<ArrayList<UGoldPavilionBean>>>() {
                        override fun onSuccess(result: BaseResult<PageData<ArrayList<UGoldPavilionBean>>>) {
                            result.data.apply {
                                // data!! throws if a response has no item list; total_page is
                                // passed with the items so the base class gets the page count.
                                setTotalData(data!!, total_page)
                            }
                        }

                        override fun hideLoading() {
                            showError("")
                        }

                    }
            )
            1 -> PandamanApi.getInstance().getGoldPavilionRecords(
                    curPage,
                    pageSize,
                    bindToLife(),
                    object : LoadingCallback<PageData<ArrayList<UGoldPavilionBean>>>() {
                        override fun onSuccess(result: BaseResult<PageData<ArrayList<UGoldPavilionBean>>>) {
                            result.data.apply {
                                setTotalData(data!!, total_page)
                            }
                        }

                        override fun hideLoading() {
                            showError("")
                        }

                    }
            )

        }
        setDataList(arrayListOf(UGoldPavilionBean(), UGoldPavilionBean()))
    }

    // Highlights the selected tab, switches the adapter mode and reloads the list
    private fun selectGood(mode: Int) {
        // Safe call, because this runs from initViews, possibly before getAdapter has created the
        // adapter.
        adapter?.setMode(mode)
        // The field is assigned before reloadData so that any request made after the switch uses
        // the new tab.
        this@UGoldPavilionFragment.mode = mode
        // The selected tab gets a white background with blue text, and the other gets a
        // transparent background with white text; the else branch swaps the two.
        if (mode == 0) {
            view!!.findViewById<RoundTextView>(ViewIds.rtSmallMsg1).apply {
                delegate.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            view!!.findViewById<RoundTextView>(ViewIds.rtSmallMsg1).setTextColor(Color.parseColor("#102CFF"))
            view!!.findViewById<RoundTextView>(ViewIds.rtQuotaChange2).apply {
                delegate.setBackgroundColor(Color.parseColor("#00000000"))
            }
            view!!.findViewById<RoundTextView>(ViewIds.rtQuotaChange2).setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            view!!.findViewById<RoundTextView>(ViewIds.rtSmallMsg1).apply {
                delegate.setBackgroundColor(Color.parseColor("#00000000"))
            }
            view!!.findViewById<RoundTextView>(ViewIds.rtSmallMsg1).setTextColor(Color.parseColor("#FFFFFF"))
            view!!.findViewById<RoundTextView>(ViewIds.rtQuotaChange2).apply {
                delegate.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            view!!.findViewById<RoundTextView>(ViewIds.rtQuotaChange2).setTextColor(Color.parseColor("#102CFF"))
        }
        reloadData()
    }
}
