/*
 * Hosts a tab strip (tl) and a pager (vp) with one ReviewListContent page per ReviewType, and each
 * page receives its type's id under "GO_TYPE". initData creates the membership popup and builds
 * the tabs. After that, each onResume while the fragment is not hidden asks the user-center API
 * whether the user is a member. Members get setupTabs again, which by then only resets the
 * indicator width, and non-members see the PopBecomeVip popup anchored on the tab strip. isShow,
 * driven by onHiddenChanged, is the shared flag that gates this check.
 */
package com.nordefen.pandaman.view.review.fragment

import android.support.v4.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.zenvonix.commonlib.b.EventMessage
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.adapter.MyPagerAdapter
import com.zenvonix.wt.projectbaselib.bean.TabEntity
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.constant.ReviewType
import com.nordefen.pandaman.weight.pop.PopBecomeVip
import kotlinx.android.synthetic.main.review_list_fragment.*
import org.jetbrains.anko.bundleOf

class ReviewListFragment : BaseLoadNoPresenterFragment() {

    /**
     * Tab titles and page fragments are filled together, one entry per ReviewType in enum order,
     * so index i in both lists refers to the same type.
     */
    private val tabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()

    /**
     * Tracks visibility under show/hide transactions; it starts true so the first onResume runs
     * the membership check.
     */
    var isShow = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShow= !hidden
    }

    var pop:PopBecomeVip?=null
    override fun initData() {
        // The popup reports a result code, and only 0 posts event 4098 through EventBusHelper.
        pop=PopBecomeVip(mContext) {
            if (it == 0) EventBusHelper.postEvent(EventMessage<Any>(4098))
        }
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        if(isShow){
            checkMemberStatus()
        }
    }
    private fun checkMemberStatus(){
        PandamanApi.getInstance().getUserCenter(bindToLife(),object :LoadingCallback<UserCenterBean>(){
            override fun onSuccess(t: BaseResult<UserCenterBean>) {
                val data = t.data
                // A null data payload does nothing: no tab refresh and no popup.
                data?.run {
                    if(isMember){
                        setupTabs()
                    }else{
                        pop?.run {
                            show(tl)
                        }
                    }
                }
            }
            override fun hideLoading() {
            }
        })
    }

    private fun setupTabs() {
        // Indicator width is a sixth of the screen divided by density, e.g. 1080 px / 6 = 180,
        // then / 3.0 = 60; it is reapplied on every call, even when the tabs already exist.
        tl.setIndicatorWidth((ScreenUtils.getScreenWidth() /  6 /  ScreenUtils.getScreenDensity()).toFloat())
        // 创建tab-fragment
        val types = ReviewType.values()
        // This guard makes construction happen once, so later calls from checkMemberStatus do not
        // append duplicate tabs and fragments on every resume.
        if (mFragments.isEmpty()){
            types.forEach {
                tabEntities.add(TabEntity(it.value))
            }
            types.forEach {
                mFragments.add(ReviewListContent().apply { arguments = bundleOf("GO_TYPE" to it.id)})
            }
            tl.setTabData(tabEntities)
            // The adapter's titles come from the same enum values as tabEntities, so the pager
            // titles match the tab strip.
            vp.adapter = MyPagerAdapter(
                childFragmentManager!!,
                mFragments,
                types.mapTo(mutableListOf()) { it.value },
                tl,
                vp
            )
        }
    }


    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun getFragmentLayoutId()= R.layout.review_list_fragment

}
