/*
 * Shows a vertical, refreshable list of RobotToolBean items in a fragment built on
 * BaseListNoMVPFragment. The base class gets its recycler view, refresh layout, loading frame,
 * layout manager, list and adapter from the overrides here, and calls getData with a page number
 * and size. getData asks PandamanApi for that page and hands the items and total page count back
 * through setTotalData. The adapter and the base class share the single mList instance.
 */
package com.nordefen.pandaman.view.home.fragment

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.adapter.RobotToolAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPFragment
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.RobotToolBean
import java.util.ArrayList

class RobotTool : BaseListNoMVPFragment<RobotToolBean>() {
    override fun getRecyclerView(): RecyclerView {
       // view!! throws if called before the fragment's view is created or after it is destroyed,
       // so these lookups only work while the view exists.
       return view!!.findViewById(ResourceIds.ViewIds.rvCustom)
    }

    override fun getRecycleRefreshView(): SuperSwipeRefreshLayout {
        return view!!.findViewById(ResourceIds.ViewIds.refresh_content)
    }

    override fun getLineManager(): LinearLayoutManager {
        val linearLayoutManager=LinearLayoutManager(mContext)
        linearLayoutManager.orientation=LinearLayoutManager.VERTICAL
        return linearLayoutManager
    }

    /**
     * The adapter is built over this same instance, so reassigning the field would leave the
     * adapter showing the old list.
     */
    private var mList: ArrayList<RobotToolBean> = ArrayList()
    override fun getList(): ArrayList<RobotToolBean> {
       return mList
    }

    override fun getFrameLoad(): FrameLayout4Loading {
        return view!!.findViewById(ResourceIds.ViewIds.frame_load)
    }

    private var adapter:RobotToolAdapter?=null
    /**
     * The adapter is created on the first call and reused afterwards, so every caller gets the
     * same adapter bound to mList.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>?{
        if(adapter==null){
            adapter= RobotToolAdapter(mContext, mList)
        }
        return adapter
    }

    override fun initMyView() {
        // Colours the loading frame's background light grey when the view is set up.
        view!!.findViewById<FrameLayout4Loading>(ResourceIds.ViewIds.frame_load).setBackgroundColor(Color.parseColor("#F7F7F7"))
    }

    override fun initMyData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.custom_refresh_layout
    }

    override fun getData(curPage: Int, pageSize: Int) {
        // bindToLife() ties the request to the fragment's lifecycle.
        PandamanApi.getInstance().getRobotTools(curPage, pageSize, this.bindToLife(),object :LoadingCallback<PageData<ArrayList<RobotToolBean>>>(){
            override fun hideLoading() {
                showError("")
            }

            override fun onSuccess(t: BaseResult<PageData<ArrayList<RobotToolBean>>>) {
                val data=t.data
                // data.data holds the page's items and total_page the page count the base class
                // uses.
                setTotalData(data.data,data.total_page)
            }
        })
    }
}
