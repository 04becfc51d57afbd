package com.nordefen.pandaman.weight

import android.content.Context
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet

/**
 * A ViewPager as high as the content of its current page; [resetHeight] tells it which page that
 * is. Until the pages are laid out, the height the layout gives is kept.
 */
class AutofitHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var pageCount = 0
    private var current = 0

    fun setPageCount(count: Int) {
        pageCount = count
    }

    fun resetHeight(position: Int) {
        if (position in 0 until pageCount) {
            current = position
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Pages sit side by side one width apart, so a page's left edge gives its position.
            if (width == 0 || !ViewCompat.isLaidOut(child) || child.left / width != current) continue
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = child.measuredHeight
        }
        super.onMeasure(widthMeasureSpec, if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec)
    }
}
