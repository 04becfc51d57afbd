/*
 * Shows a single paged list of UProphesyBean items from PandamanApi.getProphecyList, using the
 * same base list fragment as the other tabs. The overrides supply the recycler view, refresh
 * layout, loading frame, vertical layout manager and an adapter that shares mList with getList.
 * requestPage passes only the item list to setDataList and gives no page count, unlike calls that
 * use setTotalData. initViews and initData are left empty, so all loading goes through
 * requestPage.
 */
package com.nordefen.pandaman.view.home.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds.ViewIds
import com.nordefen.pandaman.adapter.UProphesyAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPFragment
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.UProphesyBean

class UProphesyFragment : BaseListNoMVPFragment<UProphesyBean>() {
    /**
     * Created on the first getAdapter call and reused afterward.
     */
    private var adapter: UProphesyAdapter? = null
    /**
     * Shared with the adapter, so items placed here by the base class appear in the list.
     */
    private var mList: ArrayList<UProphesyBean> = ArrayList()
    override fun getRecyclerView(): RecyclerView = view!!.findViewById(ViewIds.rvCustom)

    override fun getSwipeRefreshLayout(): SuperSwipeRefreshLayout = view!!.findViewById(ViewIds.refresh_content)

    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(activity).apply {
        orientation = RecyclerView.VERTICAL
    }

    override fun getList(): ArrayList<UProphesyBean> = mList

    override fun getFrameLoad(): FrameLayout4Loading = view!!.findViewById(ViewIds.frame_load)

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        if (adapter == null) {
            adapter = UProphesyAdapter(mContext, mList)
        }
        return adapter
    }

    override fun getLayoutId(): Int = R.layout.u_prophesy


    override fun initViews() {
    }

    override fun initData() {
    }

    override fun requestPage(curPage: Int, pageSize: Int) {
        // curPage and pageSize come from the base class; bindToLife ties the request to this
        // fragment's lifecycle.
        PandamanApi.getInstance().getProphecyList(
                curPage,
                pageSize,
                bindToLife(),
                object : LoadingCallback<PageData<ArrayList<UProphesyBean>>>() {
                    override fun onSuccess(result: BaseResult<PageData<ArrayList<UProphesyBean>>>?) {
                        // The null result is skipped, but it.data.data is passed on without a
                        // check.
                        result?.let { setDataList(it.data.data) }
                    }

                    override fun hideLoading() {
                        showError("")
                    }
                }
        )
    }
}
