/*
 * Builds a tab strip and a ViewPager with one tab and one fragment for each HomeTab constant.
 * initTab walks values() three times, to build the tab entities, the fragments and the title
 * strings. Because all three passes use the same enum order, index i in every list refers to the
 * same constant. The lists are then handed to MyPagerAdapter together with the tab layout and the
 * pager.
 */
package com.nordefen.pandaman.view.home.activity

import android.support.v4.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.wt.projectbaselib.adapter.MyPagerAdapter
import com.zenvonix.wt.projectbaselib.bean.TabEntity
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.enums.HomeTab as HomeTabType
import com.nordefen.pandaman.util.CommonUtils as MyUtils
import com.nordefen.pandaman.view.home.fragment.AppleTool
import com.nordefen.pandaman.view.home.fragment.ProjectService
import com.nordefen.pandaman.view.home.fragment.RobotTool
import com.nordefen.pandaman.view.home.fragment.TransactionWebsite
import kotlinx.android.synthetic.main.practical_tool.*
import org.jetbrains.anko.bundleOf

/**
 * Description:实用工具
 */
class PracticalTool : BaseLoadNoPresenterActivity() {

    override fun initMyTitle() {
        MyUtils.setupSimpleTitleBar("实用工具", customTitle)
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    /**
     * Both lists are filled only by initTab. Calling it a second time would append duplicate tabs
     * and fragments.
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()

    override fun getActivityLayoutId(): Int {
        return R.layout.practical_tool
    }

    override fun initData() {
        initTab()
    }

    private fun initTab() {

        val homeTabTypes = HomeTabType.values()
        for (type in homeTabTypes) {
            mTabEntities.add(TabEntity(type.value))
        }
        for (type in homeTabTypes) {
            // This when is a statement with no else branch. A new HomeTab constant without a
            // branch here would add a tab and a title but no fragment, which misaligns the lists.
            when (type) {
                HomeTabType.JYWZ -> {
                    // Each fragment receives an empty Bundle as its arguments.
                    mFragments.add(TransactionWebsite().apply { arguments = bundleOf() })
                }

                HomeTabType.PGGJ -> {
                    mFragments.add(AppleTool().apply { arguments = bundleOf() })
                }
                HomeTabType.JQR -> {
                    mFragments.add(RobotTool().apply { arguments = bundleOf() })
                }
                HomeTabType.XMKF -> {
                    mFragments.add(ProjectService().apply { arguments = bundleOf() })
                }
            }
        }
        tl.setTabData(mTabEntities)
        val list = mutableListOf<String>()
        for (type in homeTabTypes) {
            list.add(type.value)
        }
        // The !! throws if supportFragmentManager is null.
        vp.adapter =
            MyPagerAdapter(supportFragmentManager!!, mFragments, list, tl, vp)
    }
}
