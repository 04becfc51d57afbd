/*
 * Displays a paged, vertically scrolling list of AppleToolBean rows by supplying
 * BaseListNoMVPFragment with its views, layout, adapter, backing list and page loader. getList and
 * the adapter share the one mList instance. getData fetches a page from PandamanApi.getAppleTools
 * and reports it through setTotalData.
 */
package com.nordefen.pandaman.view.home.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.adapter.AppleToolAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPFragment
import com.nordefen.pandaman.bean.AppleToolBean
import com.nordefen.pandaman.bean.PageData

class AppleTool : BaseListNoMVPFragment<AppleToolBean>() {
    override fun initMyView() {
    }

    override fun initMyData() {
    }

    private val mList = ArrayList<AppleToolBean>()

    private var mAdapter: AppleToolAdapter? = null

    /**
     * Looked up via requireView, so these view getters are usable only after the fragment's view
     * exists; otherwise requireView throws.
     */
    override fun getRecyclerView(): RecyclerView =
        requireView().findViewById(ResourceIds.ViewIds.rvCustom)

    override fun getRecycleRefreshView(): SuperSwipeRefreshLayout =
        requireView().findViewById(ResourceIds.ViewIds.refresh_content)

    override fun getLayoutId(): Int = R.layout.apple_tool

    override fun getLineManager(): LinearLayoutManager {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        return manager
    }

    override fun getList(): ArrayList<AppleToolBean> = mList

    override fun getFrameLoad(): FrameLayout4Loading =
        requireView().findViewById(ResourceIds.ViewIds.frame_load)

    /**
     * Built on the first call and reused afterwards, always over mList, so later calls return that
     * same adapter.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? {
        if (mAdapter == null) mAdapter = AppleToolAdapter(mContext, mList)
        return mAdapter
    }

    override fun getData(curPage: Int, pageSize: Int) {
        PandamanApi.getInstance().getAppleTools(curPage, pageSize, bindToLife(), object : LoadingCallback<PageData<ArrayList<AppleToolBean>>>() {
            override fun hideLoading() {
                this@AppleTool.showError("")
            }

            override fun onSuccess(t: BaseResult<PageData<ArrayList<AppleToolBean>>>) {
                val data = t.data
                // Unwraps BaseResult and then PageData, and passes the item list and the total
                // page count to the base class.
                setTotalData(data.data, data.total_page)
            }
        })
    }

}
