package com.nordefen.pandaman.view.review.activity

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import fr.castorflex.android.verticalviewpager.VerticalViewPager

/**
 * The review details as pages of the vertical pager [vp] (which keeps its default of one page built
 * ahead). [mFragments] is the caller's own list: pages appended to it show after
 * notifyDataSetChanged.
 */
class MyVViewPagerAdapter(fm: FragmentManager, private val mFragments: List<Fragment>, @Suppress("UNUSED_PARAMETER") vp: VerticalViewPager) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = mFragments.size

    override fun getItem(position: Int): Fragment = mFragments[position]
}
