package com.nordefen.pandaman.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import fr.castorflex.android.verticalviewpager.VerticalViewPager

/**
 * A vertical pager whose swiping can be switched off; pages can still be set from code.
 */
class MyVViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VerticalViewPager(context, attrs) {
    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent): Boolean = canScroll && super.onTouchEvent(e)
}
