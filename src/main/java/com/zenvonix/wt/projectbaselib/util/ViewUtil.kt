package com.zenvonix.wt.projectbaselib.util

import android.view.View

object ViewUtil {
    /** Sets the view's layout width and height in pixels. */
    fun setWidthHeight(view: View, width: Int, height: Int) {
        val lp = view.layoutParams
        lp.width = width
        lp.height = height
        view.layoutParams = lp
    }
}
