/*
 * Shows a paged, pull-to-refresh list of search results for the keyword passed in the "GO_TITLE"
 * intent extra, which also becomes the title. The base list activity supplies curPage and pageSize
 * to getData. Each successful page's items are handed back through onDataLoaded. The adapter and
 * getList share the same mList, so rows the base class adds to that list are the ones the adapter
 * shows.
 */
package com.nordefen.pandaman.view.home.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.SearchResultAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPActivity
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.SearchResultBean
import com.nordefen.pandaman.util.CommonUtils
import kotlinx.android.synthetic.main.search_result.*
import java.util.ArrayList

class SearchResult : BaseListNoMVPActivity<SearchResultBean>() {

    override fun getLayoutId(): Int = R.layout.search_result

    override fun getRecyclerView(): RecyclerView = rvCustom

    override fun getRecycleRefreshView(): SuperSwipeRefreshLayout = refresh_content

    override fun getLineManager(): LinearLayoutManager = LinearLayoutManager(this).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    private var mList = ArrayList<SearchResultBean>()
    override fun getList(): ArrayList<SearchResultBean> = mList

    override fun getFrameLoad(): FrameLayout4Loading = frame_load

    /**
     * The adapter is created on the first call and reused afterwards, always bound to mList.
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? {
        if (mAdapter  == null)  mAdapter = SearchResultAdapter(mContext, mList)
        return mAdapter
    }
    private var mAdapter: SearchResultAdapter? = null

    override fun initTitle() {
        // searchKey is set here and nowhere else in this class, and getData sends it with every
        // page request.
        searchKey=intent.getStringExtra("GO_TITLE")
        CommonUtils.setupSimpleTitleBar(searchKey, customTitle)
    }

    override fun initMyView() {
    }
    var searchKey=""
    override fun initMyData() {
    }

    override fun getData(curPage: Int, pageSize: Int) {
        PandamanApi.getInstance().searchResults(curPage, pageSize, searchKey, bindToLife(), object : LoadingCallback<PageData<ArrayList<SearchResultBean>>>() {
            override fun onSuccess(t: BaseResult<PageData<ArrayList<SearchResultBean>>>) {
                var pageData = t.data
                // Only the inner item list of the page wrapper is forwarded to the base class.
                onDataLoaded(t.data.data)

            }
            // A hideLoading call from the network callback is reported to the base class as a load
            // failure with an empty message.
            override fun hideLoading() {
                onLoadFailed("")
            }
        })
    }
}
