/*
 * Supplies BaseListNoMVPFragment with what it needs to show a vertically scrolling, paged list of
 * ProjectServiceBean rows: views, layout, a lazily built adapter, the backing list and a page
 * loader. The adapter is built over the same mList that getList returns. getData requests one page
 * from PandamanApi.getProjectServices and hands the result to setTotalData.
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
import com.nordefen.pandaman.adapter.ProjectServiceAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPFragment
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.ProjectServiceBean

class ProjectService : BaseListNoMVPFragment<ProjectServiceBean>() {
    override fun initMyView() {
    }

    override fun initMyData() {
    }

    private val mList = ArrayList<ProjectServiceBean>()

    private var mAdapter: ProjectServiceAdapter? = null

    /**
     * Each view getter resolves through requireView, so it throws if called before the fragment's
     * view is created or after it is destroyed.
     */
    override fun getRecyclerView(): RecyclerView =
        requireView().findViewById(ResourceIds.ViewIds.rvCustom)

    override fun getRecycleRefreshView(): SuperSwipeRefreshLayout =
        requireView().findViewById(ResourceIds.ViewIds.refresh_content)

    override fun getLayoutId(): Int = R.layout.project_service

    override fun getLineManager(): LinearLayoutManager {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        return manager
    }

    override fun getList(): ArrayList<ProjectServiceBean> = mList

    override fun getFrameLoad(): FrameLayout4Loading =
        requireView().findViewById(ResourceIds.ViewIds.frame_load)

    /**
     * Created once and cached in mAdapter, so this fragment instance keeps a single adapter over
     * mList for as long as it lives.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? {
        if (mAdapter == null) mAdapter = ProjectServiceAdapter(mContext, mList)
        return mAdapter
    }

    override fun getData(curPage: Int, pageSize: Int) {
        PandamanApi.getInstance().getProjectServices(curPage, pageSize, bindToLife(), object : LoadingCallback<PageData<ArrayList<ProjectServiceBean>>>() {
            override fun hideLoading() {
                this@ProjectService.showError("")
            }

            override fun onSuccess(t: BaseResult<PageData<ArrayList<ProjectServiceBean>>>) {
                // t.data is the PageData wrapper; its inner data is the row list and total_page is
                // the page count.
                val data = t.data
                setTotalData(data.data, data.total_page)
            }
        })
    }

}
