/*
 * Shows a two-column list of reviews for the type passed in the GO_TYPE argument, with a
 * horizontal row of sort categories above it. initMyData reads the type, sets up the sort row and
 * calls getTopData. For the TJ type, getTopData reloads the list directly; for other types it
 * first fetches the sorts, selects the first one as sortId, then reloads. getData requests one
 * page for goType and sortId, wraps each item as a transaction or recommend bean, and records its
 * id. Tapping an item saves the paging state and those ids to LocalDataUtil before navigating, and
 * tapping a sort changes sortId and reloads.
 */
package com.nordefen.pandaman.view.review.fragment

import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils

import com.zenvonix.commonlib.util.RuntimeTypeMarker as BindEventBus
import com.zenvonix.commonlib.model.Event
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.MyEmptyAdapter
import com.nordefen.pandaman.adapter.ReviewMultiAdapter
import com.nordefen.pandaman.adapter.ReviewSortAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPFragment
import com.nordefen.pandaman.bean.GoReviewBean
import com.nordefen.pandaman.bean.MultiBean
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.ReviewListDataBean
import com.nordefen.pandaman.bean.ReviewNowListData
import com.nordefen.pandaman.bean.ReviewRecommendBean
import com.nordefen.pandaman.bean.ReviewSortBean
import com.nordefen.pandaman.bean.ReviewTransactionBean
import com.nordefen.pandaman.constant.ReviewType
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.LocalDataUtil

import kotlinx.android.synthetic.main.review_list_content.*

@BindEventBus
class ReviewListContent : BaseListNoMVPFragment<MultiBean>() {

    // Created on the first getAdapter call and returned on every later call.
    private var mAdapter: MyEmptyAdapter<MultiBean>? = null
    private lateinit var topAdapter: ReviewSortAdapter
    // Shared with topAdapter, so it is cleared and refilled in place rather than replaced.
    private var topList = ArrayList<ReviewSortBean>()
    // Holds the id and type of each loaded item, in load order, and is handed to ReviewNowListData
    // when an item is clicked.
    var ids = ArrayList<GoReviewBean>()
    // Filled in initMyData and used as the type for items that arrive without one.
    var goType: String = ""

    // Stays empty until a sort is tapped or the first sort loads, and getData sends no request
    // while it is empty unless goType is TJ.
    var sortId: String = ""

    override fun getRecyclerView(): RecyclerView = rvCustom

    override fun getRecycleRefreshView(): SuperSwipeRefreshLayout = refresh_content

    // GridLayoutManager extends LinearLayoutManager, so a two-column grid fits this return type.
    override fun getLineManager(): LinearLayoutManager = GridLayoutManager(mContext, 2)

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        if (mAdapter == null) {
            // The lambda's sortId parameter shadows the field, so the sort saved here comes from
            // the clicked item.
            mAdapter = ReviewMultiAdapter(mContext, mList) { sortId, id ->
                LocalDataUtil.getInstance().reviewNowListData =
                        ReviewNowListData(pageIndex, hasMore, ids, sortId)
                AppNavigator.Navigator.navigate(context, goType, id, false)
            }.getAdapter()
        }
        return mAdapter
    }

    override fun getFrameLoad(): FrameLayout4Loading = frame_load

    override fun onEventBusCome(event: Event<*>?) {
        super.onEventBusCome(event)
    }

    override fun getList(): ArrayList<MultiBean> = mList

    // The same instance is returned by getList and passed to the adapter, so it must never be
    // reassigned.
    private var mList = ArrayList<MultiBean>()

    override fun initMyView() {
    }

    override fun initMyData() {
        frame_load.setBackgroundColor(Color.parseColor("#F7F7F7"))
        // Throws if the arguments or GO_TYPE are missing, and must run before getTopData, which
        // branches on goType.
        goType = arguments!!.getString("GO_TYPE")!!
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvTopList.layoutManager = layoutManager
        topAdapter = ReviewSortAdapter(mContext, topList) {
            sortId = it
            reloadData()
        }
        rvTopList.adapter = topAdapter
        getTopData()
    }

    override fun getData(curPage: Int, pageSize: Int) {
        // Without a selected sort only the TJ type can be requested
        if (TextUtils.isEmpty(sortId) && goType!=ReviewType.TJ.id) return
        PandamanApi.getInstance().getReviewList(goType, sortId, curPage, bindToLife(),
                object : LoadingCallback<PageData<ArrayList<ReviewListDataBean>>>() {
                    override fun onSuccess(t: BaseResult<PageData<ArrayList<ReviewListDataBean>>>) {
                        this@ReviewListContent.hideLoading()
                        val list = ArrayList<MultiBean>()
                        // Clearing on refresh keeps ids aligned with the new list, while later
                        // pages only append to it.
                        if (loadType == "REFRESH") ids.clear()
                        if (t.data.data != null) {
                            for (bean in t.data.data!!) {
                                if (TextUtils.isEmpty(bean.type)) bean.type = goType
                                if (bean.type == ReviewType.JYCP.id) {
                                    bean.sortId = sortId
                                    // A JYCP item with no jysName takes name, content and other as
                                    // jysName, website and noSamll, so name "A" becomes jysName
                                    // "A".
                                    if (TextUtils.isEmpty(bean.jysName)) {
                                        bean.jysName = bean.name
                                        bean.website = bean.content
                                        bean.noSamll = bean.other
                                    }
                                    list.add(ReviewTransactionBean(bean))
                                } else {
                                    bean.sortId = sortId
                                    list.add(ReviewRecommendBean(bean))
                                }
                                // Every item is recorded, including any type filled in above.
                                ids.add(GoReviewBean(bean.id, bean.type))
                            }
                        }
                        // When data is null, an empty list is passed along with total_page.
                        setTotalData(list, t.data.total_page)
                    }

                    // This override also calls showError, so each call to it from LoadingCallback
                    // leaves the error view shown.
                    override fun hideLoading() {
                        this@ReviewListContent.hideLoading()
                        showError("")
                    }
                })
    }

    private fun getTopData() {
        showLoading()
        // The TJ type has no sort list, so its content is loaded directly
        if(goType==ReviewType.TJ.id){
            reloadData()
        }else{
            PandamanApi.getInstance().getReviewSorts(goType, bindToLife(),
                    object : LoadingCallback<PageData<ArrayList<ReviewSortBean>>>() {
                        override fun onSuccess(t: BaseResult<PageData<ArrayList<ReviewSortBean>>>) {
                            this@ReviewListContent.hideLoading()
                            // Clearing first stops a repeated load from duplicating sorts.
                            topList.clear()
                            if (t.data.data != null) {
                                for (bean in t.data.data!!) {
                                    topList.add(bean)
                                }
                            }
                            // With no sorts returned, sortId keeps its previous value, and if that
                            // is empty, getData skips the request for a non-TJ type.
                            if (topList.isNotEmpty()) {
                                sortId = topList[0].classId
                            }
                            topAdapter.notifyDataSetChanged()
                            reloadData()
                        }

                        override fun hideLoading() {
                            this@ReviewListContent.hideLoading()
                            showError("")
                        }
                    })
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.review_list_content
    }
}
