/*
 * Shows review details in a vertical pager with one fragment per review, opening at the review
 * whose id came in the intent. initData picks the list source, then initTab builds the fragments
 * and the adapter. Selecting a page near the end calls getData, which fetches the next server page
 * and appends its fragments through addFrg(false). The isNet flag and pageData.hasMore gate
 * requests, so that only one runs at a time and none run after the last page.
 */
package com.nordefen.pandaman.view.review.activity

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager

import com.zenvonix.commonlib.model.Event
import com.zenvonix.commonlib.util.RuntimeTypeMarker
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.GoReviewBean
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.ReviewListDataBean
import com.nordefen.pandaman.bean.ReviewNowListData
import com.nordefen.pandaman.constant.ReviewType
import com.nordefen.pandaman.session.LoginStore as UserInfoSP
import com.nordefen.pandaman.util.LocalDataUtil
import com.nordefen.pandaman.weight.MyVViewPager

import fr.castorflex.android.verticalviewpager.VerticalViewPager

import kotlinx.android.synthetic.main.evaluating_detail.*

import org.jetbrains.anko.bundleOf

/**
 * 评价详情
 */
@RuntimeTypeMarker
class EvaluatingDetail : BaseLoadNoPresenterActivity() {

    private val mFragments = ArrayList<Fragment>()
    /**
     * Holds only the beans not yet turned into fragments: first the initial list, then each
     * fetched page after mList.clear().
     */
    private val mList = ArrayList<GoReviewBean>()
    var pageData: ReviewNowListData? = null
    private var single = false
    /**
     * Index of the review matching goId. It stays 0 when no id matches, and the last match wins if
     * the id repeats.
     */
    private var currentItem = 0
    private var goType: String = ""
    private var goId: String = ""
    /**
     * 是否正在请求网络
     */
    var isNet = false
    override fun initMyTitle() {

    }
    override fun initData() {
        goType = intent.getStringExtra("GO_TYPE")
        goId = intent.getStringExtra("GO_ID")
        single = intent.getBooleanExtra("isSingle", false)
        // Single mode builds a one-item list from the intent's id and type instead of using the
        // cached list from LocalDataUtil.
        if (single) {
            pageData = ReviewNowListData(2, false, arrayListOf(GoReviewBean(goId, goType)), "")
        } else
        pageData = LocalDataUtil.getInstance().reviewNowListData
        pageData?.idString?.forEachIndexed {
            i, reviewListDataBean ->
            if (reviewListDataBean.id == goId) currentItem = i
            mList.add(reviewListDataBean)
        }
        initTab()
    }


    private fun initTab() {
        addFrg(true)
        vp.adapter = MyVViewPagerAdapter(supportFragmentManager, mFragments as List<Fragment>, vp as VerticalViewPager)
        vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Loads more when the selected page is one of the last two: with 10 fragments,
                // position 8 gives 10 - 8 = 2 < 3 and fetches, while position 7 gives 3 and does
                // not.
                if (mFragments.size - position < 3) {
                    getData()
                }
            }
        })
        vp.currentItem = currentItem//显示目标项
    }

    /**
     * Turns each bean in mList into a detail fragment chosen by its goType and passes the id and
     * type as GO_ID and GO_ID2. Beans whose type matches none of the four ReviewType ids get no
     * fragment. With isNeedClear true it rebuilds from scratch; with false it appends to the
     * existing fragments.
     */
    private fun addFrg(isNeedClear: Boolean = true) {
        if (isNeedClear) mFragments.clear()
        mList.forEach({
            when (it.goType) {
                ReviewType.XBYC.id -> {
                    var rmd = ReviewNewDetail()
                    rmd.arguments = bundleOf("GO_ID" to it.id, "GO_ID2" to it.goType)
                    mFragments.add(rmd)
                }
                ReviewType.ZL.id -> {
                    var rmd = ReviewMainDetail()
                    rmd.arguments = bundleOf("GO_ID" to it.id, "GO_ID2" to it.goType)
                    mFragments.add(rmd)
                }
                ReviewType.MRB.id -> {
                    var rmd = ReviewFamousDetail()
                    rmd.arguments = bundleOf("GO_ID" to it.id, "GO_ID2" to it.goType)
                    mFragments.add(rmd)
                }
                ReviewType.JYCP.id -> {
                    var rmd = ReviewTransactionDetail()
                    rmd.arguments = bundleOf("GO_ID" to it.id, "GO_ID2" to it.goType)
                    mFragments.add(rmd)
                }
            }
        }
        )
        // Notifies only when appending, because on the first build from initTab the adapter is not
        // set yet.
        if (!isNeedClear)
            vp.adapter.notifyDataSetChanged()
    }

    /**
     * 加载下一页数据
     */
    fun getData() {
        //未登录不请求
        if (!UserInfoSP.getInstance().isLoggedIn()) return
        pageData?.let {
            // Returns while a request is in flight or once no pages remain, so repeated selections
            // near the end don't fire duplicate requests.
            if (!it.hasMore || isNet) return
            isNet = true
            //请求服务器数据
            PandamanApi.getInstance().getReviewList(goType, it.sortId, it.page, bindToLife(), object : LoadingCallback<PageData<ArrayList<ReviewListDataBean>>>() {
                override fun onSuccess(t: BaseResult<PageData<ArrayList<ReviewListDataBean>>>) {
                    // Clearing first makes addFrg(false) append only this page's reviews, since
                    // mFragments still holds the earlier ones.
                    mList.clear()
                    // The page is advanced before comparing, so page 1 with total_page 2 becomes 2
                    // and hasMore stays true until page 2 has been fetched.
                    pageData!!.page++
                    pageData!!.hasMore = pageData!!.page <= t.data.total_page
                    //刷新数据显示
                    t.data.data?.forEach(
                            {
                                mList.add(GoReviewBean(it.id, goType, ""))
                            }
                    )
                    addFrg(false)
                    isNet = false
                }

                // Clears isNet here as well, so loading that ends through this callback releases
                // the gate even when onSuccess never ran.
                override fun hideLoading() {
                    isNet = false
                }
            })
        }
    }


    override fun getActivityLayoutId() = R.layout.evaluating_detail

    override fun onEventBusCome(event: Event<*>?) {
        super.onEventBusCome(event)
        when (event!!.code) {
            // 4100: 设置 ViewPager 是否可滑动
            4100 -> vp.setCanScroll(event.data as Boolean)
        }
    }

    /**
     * Supplies no loading frame layout for this screen.
     */
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }


}
