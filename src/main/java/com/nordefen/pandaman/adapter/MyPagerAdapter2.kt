/*
 * Wraps a fixed list of fragments for a ViewPager and keeps a SlidingTabLayout2 in step with it
 * both ways. The constructor wires the listeners, so building the adapter is enough to link tab
 * and pager. Picking a tab moves the pager. A page change moves the tab and reports to the
 * optional tabItr callback.
 */
package com.nordefen.pandaman.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.nordefen.pandaman.weight.SlidingTabLayout2

class MyPagerAdapter2: FragmentPagerAdapter {

    /**
     * Read in parallel with mTitles by position, so mTitles needs at least as many entries as this
     * list has.
     */
    var mFragments: List<Fragment>
    // 页面标题
    var mTitles: List<String>
    var tl: SlidingTabLayout2
    var vp: ViewPager
    /**
     * Called as (1, position) after each page selection; the first argument is always 1 here.
     */
    var tabItr: ((int1: Int, int2: Int) -> Unit)?
    constructor(
        fm: FragmentManager, mFragments: List<Fragment>, mTitles: List<String>, tl: SlidingTabLayout2, vp: ViewPager, tabItr: ((int1: Int, int2: Int) -> Unit)? = null) : super(fm) {
        this.mFragments = mFragments
        this.mTitles = mTitles
        this.tl = tl
        this.vp = vp
        this.tabItr = tabItr



        this.tl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                this@MyPagerAdapter2.vp.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {
            }

        })


        this.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                this@MyPagerAdapter2.tl.setCurrentTab(position)
                // Runs on swipes as well as on tab taps, because a tab tap changes the pager's
                // page.
                this@MyPagerAdapter2.tabItr?.invoke(1, position)
            }
        })

        // Keeps two pages on each side of the current one alive, so a three-tab set is never torn
        // down while switching.
        vp.offscreenPageLimit = 2


    }
    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }




    /**
     * Delegates to the default, which reports every item as unchanged, so notifyDataSetChanged
     * does not replace fragments already created.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }
}
