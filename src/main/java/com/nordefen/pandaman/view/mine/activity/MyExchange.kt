/*
 * Lists the user's exchange records in a paged, pull-to-refresh RecyclerView built on
 * BaseListNoMVPActivity. getData requests one page by number and size and passes the returned list
 * to onTotalDataLoaded. The single mList field is both what getList returns and what the adapter
 * is built over, so the list logic and the adapter share one list instance. The adapter is created
 * on the first getAdapter call and reused afterwards. The same frame_load view is both recoloured
 * in initMyView and returned as the loading frame.
 */
package com.nordefen.pandaman.view.mine.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.networklib.base.BaseResult
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.adapter.MyExchangeAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPActivity
import com.nordefen.pandaman.bean.MyExchangeBean
import com.nordefen.pandaman.util.CommonUtils

class MyExchange : BaseListNoMVPActivity<MyExchangeBean>() {
    override fun getLayoutId(): Int {
        return R.layout.custom_refresh_layout_title
    }

    override fun initTitle() {
        CommonUtils.setupSimpleTitleBar("我的兑换", findViewById<TitleNavigatorBar>(ResourceIds.ViewIds.customTitle))
    }

    override fun initMyView() {
        // A fixed background colour is applied to the frame that getFrameLoad also returns.
        findViewById<FrameLayout4Loading>(ResourceIds.ViewIds.frame_load).setBackgroundColor(Color.parseColor("#F7F7F7"))
    }

    override fun getRecyclerView(): RecyclerView {
        return findViewById(ResourceIds.ViewIds.rvCustom)
    }

    override fun getRecycleRefreshView(): SuperSwipeRefreshLayout {
        return findViewById(ResourceIds.ViewIds.refresh_content)
    }

    override fun getLineManager(): LinearLayoutManager {
        // Every call builds a new vertical LinearLayoutManager rather than reusing one.
        return LinearLayoutManager(this).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun initMyData() {
    }

    override fun getList(): ArrayList<MyExchangeBean> {
        return mList
    }

    /**
     * Backing list for both getList and MyExchangeAdapter. It must stay the same instance, because
     * the adapter is handed this reference only once.
     */
    private val mList = ArrayList<MyExchangeBean>()

    override fun getFrameLoad(): FrameLayout4Loading {
        return findViewById(ResourceIds.ViewIds.frame_load)
    }

    override fun getData(curPage: Int, pageSize: Int) {
        PandamanApi.getInstance().getMyExchanges(curPage, pageSize, bindToLife(), object : LoadingCallback<ArrayList<MyExchangeBean>>() {
            override fun onSuccess(t: BaseResult<ArrayList<MyExchangeBean>>) {
                onTotalDataLoaded(t.data, 1)
            }

            // When the callback hides its loading state, onLoadFailed is called with an empty
            // message.
            override fun hideLoading() {
                onLoadFailed("")
            }
        })
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        // Creating the adapter lazily means repeated calls return one adapter over mList instead
        // of a new one each time.
        if (mAdapter == null) {
            mAdapter = MyExchangeAdapter(mContext, mList)
        }
        return mAdapter
    }

    private var mAdapter: MyExchangeAdapter? = null
}
