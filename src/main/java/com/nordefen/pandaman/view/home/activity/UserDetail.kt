/*
 * Shows the signed-in user's profile and offers a release menu. initData builds the tab pager from
 * the HomeKind values, shows a placeholder rank icon and fetches the user centre data. When that
 * data arrives, it fills the profile views and is stored in data. The release button relies on
 * data: it builds an options picker only after data is set, and does so once. Each title picked in
 * that picker opens a tab through AppNavigator.
 */
package com.nordefen.pandaman.view.home.activity

import android.support.v4.app.Fragment
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.adapter.MyPagerAdapter
import com.zenvonix.wt.projectbaselib.bean.TabEntity
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.enums.HomeKind as HomeKindType
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.view.home.fragment.UGoldPavilionFragment
import com.nordefen.pandaman.view.home.fragment.UProphesyFragment
import kotlinx.android.synthetic.main.user_detail.*
import org.jetbrains.anko.bundleOf

class UserDetail: BaseLoadNoPresenterActivity() {
    /**
     * These five titles are both the picker's entries and the keys its selection callback matches
     * on, so each must stay distinct.
     */
    private val coinTitle = "币种预言"
    private val exchangeTitle = "交易所预言"
    private val otherTitle = "其他预言"
    private val rumorTitle = "小道消息"
    private val quotaTitle = "额度兑换"
    private var pvData: OptionsPickerView<String>? = null
    private var pvLevel: OptionsPickerView<String>? = null
    var data: UserCenterBean? = null


    /**
     * Filled only while pvData is null, so the titles are added once and never duplicated on later
     * clicks.
     */
    private var pvList = arrayListOf<String>()

    override fun initMyTitle() {
        CommonUtils.setupTitleBar("",customTitle,resources,this)
    }

    override fun initData() {
        initTab()
        // Placeholder icon, later replaced when onSuccess loads gradeImg into the same view.
        imgRank.setImageResource(CommonUtils.getRankIcon(3))
        getNetData()
tvRelease.setOnClickListener {
    KeyboardUtils.hideSoftInput(this)
    // data stays null until getNetData succeeds, so clicks before then do nothing.
    data?.let {
        // the picker is built once, on the first click
        if (pvData == null) {
            pvList.add(coinTitle)
            pvList.add(exchangeTitle)
            pvList.add(otherTitle)
            // Membership is read only when the picker is first built; the list is not rebuilt if
            // data changes later.
            if (it.isMember()){
                pvList.add(rumorTitle)
            }
            pvList.add(quotaTitle)
            pvData = DateUtils.createOptionsPicker(mContext, pvList) {
                // Matching is by title rather than position, so a non-member's four-entry list
                // still sends the quota title, its fourth item, to tab 4 and not tab 3.
                when (it) {
                    coinTitle -> {
                        AppNavigator.openTab(mContext, 0)
                    }
                    exchangeTitle -> {
                        AppNavigator.openTab(mContext, 1)
                    }
                    otherTitle -> {
                        AppNavigator.openTab(mContext, 2)
                    }
                    rumorTitle -> {
                        AppNavigator.openTab(mContext, 3)
                    }
                    quotaTitle -> {
                        AppNavigator.openTab(mContext, 4)
                    }
                }
            }
        }
        pvData?.show()
    }


}
    }
    private fun getNetData() {
        showLoading()
        PandamanApi.getInstance().getUserCenter(bindToLife(), object : LoadingCallback<UserCenterBean>() {
            override fun onSuccess(t: BaseResult<UserCenterBean>) {
                this@UserDetail.hideLoading()
                // A null payload leaves data null and the views unchanged, so the release button
                // keeps doing nothing.
                t.data?.let { it ->
                    data = it
                    GlideUtil.loadAvatar(mContext, imgFace, it.avatarUrl)
                    tvRankLv.text = it.memeberType
                    tvName.text = it.nickName
                    tvTel.text = it.mobile
                    tv_num1.text = it.follow
                    tv_num2.text = it.fans
                    tv_num3.text = it.release
                    GlideUtil.loadPlainImage(mContext, imgRank, it.gradeImg)
                    // The avatar click is wired only after a successful load.
                    imgFace.setOnClickListener { AppNavigator.openAvatar(mContext,"") }
                }

            }


            // Sends the callback's loading dismissal to the activity's own hideLoading.
            override fun hideLoading() {
                this@UserDetail.hideLoading()
            }
        })
    }

    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()
    private fun initTab(){

        // One tab entity per HomeKind value, in enum order.
        HomeKindType.values().forEach {
            mTabEntities.add(TabEntity(it.value))
        }
        // Fragments are added only for YY and CJG, in enum order; every other value adds no page.
        HomeKindType.values().forEach {
            when (it) {
                HomeKindType.YY -> {
                    mFragments.add(UProphesyFragment().apply { arguments = bundleOf() })
                }

                HomeKindType.CJG -> {
                    mFragments.add(UGoldPavilionFragment().apply { arguments = bundleOf() })
                }
                else->{}
            }
        }
        tl.setTabData(mTabEntities)
        // The pager titles again come from all HomeKind values, and tl and vp are passed in
        // alongside them.
        vp.adapter = MyPagerAdapter(supportFragmentManager, mFragments, HomeKindType.values().map { it.value },tl,vp)

    }

    override fun getActivityLayoutId(): Int = R.layout.user_detail

    /**
     * Returns null, so no FrameLayout4Loading is supplied for this screen.
     */
    override fun getFrameLoad(): FrameLayout4Loading?=null
}
