package com.nordefen.pandaman.view.review.activity

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import fr.castorflex.android.verticalviewpager.VerticalViewPager

/**
 * The review details as pages of the vertical pager. [mFragments] is the caller's own list: pages
 * appended to it show after notifyDataSetChanged.
 */
class MyVViewPagerAdapter(fm: FragmentManager, private val mFragments: List<Fragment>, vp: VerticalViewPager) :
    FragmentStatePagerAdapter(fm) {

    init {
        // Builds the page after the shown one ahead, so the next review is ready when swiped to.
        vp.offscreenPageLimit = 1
    }

    override fun getCount(): Int = mFragments.size

    override fun getItem(position: Int): Fragment = mFragments[position]
}
