package com.nordefen.pandaman.weight

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.CommonTabLayout

/**
 * The tab strip above a pager of MyPagerAdapter2.
 */
class SlidingTabLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonTabLayout(context, attrs)
