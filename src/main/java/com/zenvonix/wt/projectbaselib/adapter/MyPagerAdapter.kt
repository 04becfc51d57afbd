package com.zenvonix.wt.projectbaselib.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Fragment pager kept in step with its tab layout both ways: a tab tap turns the pager and a new
 * page marks its tab. The tabs' data is set by the caller.
 */
class MyPagerAdapter(
    fm: FragmentManager,
    private val mFragments: List<Fragment>,
    private val mTitles: List<String>,
    tl: CommonTabLayout,
    vp: ViewPager
) : FragmentPagerAdapter(fm) {

    init {
        tl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tl.setCurrentTab(position)
            }
        })
    }

    override fun getPageTitle(position: Int): CharSequence = mTitles[position]

    override fun getCount(): Int = mFragments.size

    override fun getItem(position: Int): Fragment = mFragments[position]
}
