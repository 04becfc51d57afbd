/*
 * Builds a pager of tabs from the GoldTab enum and, each time the fragment resumes while not
 * hidden, asks the user-center endpoint whether the user is a member. initData creates the
 * become-VIP popup and calls initTab. A member result calls initTab again, and a non-member result
 * shows the popup anchored to the tab layout. mTabEntities and mFragments are filled only once, so
 * later initTab calls just reset the indicator width.
 */
package com.nordefen.pandaman.view.gold.fragment

import android.support.v4.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.event.EventMessage
import com.zenvonix.commonlib.util.RuntimeTypeMarker
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.adapter.MyPagerAdapter
import com.zenvonix.wt.projectbaselib.bean.TabEntity
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.constant.GoldTab
import com.nordefen.pandaman.weight.pop.PopBecomeVip
import kotlinx.android.synthetic.main.gold_pavilion_fragment.*
import org.jetbrains.anko.bundleOf

@RuntimeTypeMarker
class GoldPavilionFragment : BaseLoadNoPresenterFragment() {
    /**
     * Returns null, so no loading frame is handed to the base class.
     */
    override fun getFrameLoad(): FrameLayout4Loading? = null

    private fun getNetData() {
        // The request is bound to this fragment's lifecycle; a result whose data is null does
        // nothing.
        PandamanApi.getInstance().getUserCenter(bindToLife(), object : LoadingCallback<UserCenterBean>() {
            override fun onSuccess(t: BaseResult<UserCenterBean>) {
                if (t.data != null) {
                    if (t.data!!.isMember()) {
                        //是VIP才初始化Tab
                        initTab()
                    } else {
                        // The popup is anchored to the tab layout, and nothing is shown if
                        // initData has not yet created it.
                        pop?.show(tl)
                    }
                }
            }

            // Left empty, so finishing the request changes no loading state here.
            override fun hideLoading() {

            }
        })
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.gold_pavilion_fragment
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // Screen width is split by five and then divided by density, e.g. 1080 px at density 3
        // gives 1080 / 5 = 216, then 216 / 3 = 72.
        tl.indicatorWidth = ScreenUtils.getScreenWidth() / 5 / ScreenUtils.getScreenDensity()

        // Makes tab and page creation run only once; repeat calls from initData and each member
        // onResume skip this block.
        if (mFragments.isEmpty()) {
            for (tab in GoldTab.values()) {
                mTabEntities.add(TabEntity(tab.value))
            }

            // Each constant handled below adds a fragment with an empty argument bundle, in enum
            // order, the same order used for tab entities and titles.
            GoldTab.values().forEach {
                when (it) {
                    GoldTab.SmallMsg -> {
                        val smallMsgFragment = SmallMsgFragment()
                        smallMsgFragment.arguments = bundleOf()
                        mFragments.add(smallMsgFragment)
                    }
                    GoldTab.QuotaExchange -> {
                        val quotaExchangeFragment = QuotaExchangeFragment()
                        quotaExchangeFragment.arguments = bundleOf()
                        mFragments.add(quotaExchangeFragment)
                    }
                }
            }

            tl.setTabData(mTabEntities)
            // Titles are the GoldTab values again; the adapter also receives the tab layout and
            // the pager.
            vp.adapter = MyPagerAdapter(childFragmentManager!!, mFragments, ArrayList<String>().apply {
                GoldTab.values().forEach {
                    add(it.value)
                }
            }, tl, vp)
        }
    }


    /**
     * Kept across calls so the isEmpty check in initTab can see earlier work.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()

    override fun initData() {
        // The popup callback posts an event message with code 4098 only when it reports 0.
        pop = PopBecomeVip(mContext) {
            if (it == 0) {
                EventBusHelper.postEvent(EventMessage<Any>(4098))
            }
        }

        initTab()
    }

    /**
     * 是否在最前面
     * 用于区别其他界面是否可见
     */
    var isShow = true


    /**
     * Tracks hide and show so onResume skips the network call while the fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            isShow = false
        } else {
            isShow = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isShow) {
            getNetData()
        }
    }

    var pop: PopBecomeVip? = null
}
