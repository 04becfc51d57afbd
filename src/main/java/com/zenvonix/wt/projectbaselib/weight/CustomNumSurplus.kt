/*
 * Inflates a label and two rounded views; initNum then writes the remaining count as
 * num/surplusNum into the label and sets rvgPercent to a width proportional to num over
 * surplusNum, at a fixed 13dp height.
 */
package com.zenvonix.wt.projectbaselib.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.flyco.roundview.RoundTextView
import com.zenvonix.wt.projectbaselib.R
import com.zenvonix.wt.projectbaselib.util.ViewUtil

/**
 * 库存滚动进度条
 */
class CustomNumSurplus @JvmOverloads constructor(
    var mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(mContext, attrs, defStyle) {

    var rvgContent: RoundTextView
    var rvgPercent: RoundTextView
    var tvContent: TextView

    init {
        val v = inflate(mContext, R.layout.custom_num_surplus, this)
        rvgContent = v.findViewById(R.id.rvgContent)
        rvgPercent = v.findViewById(R.id.rvgPercent)
        tvContent = v.findViewById(R.id.tvContent)
    }

    /**
     * @param num        剩余数量
     * @param surplusNum 数量
     */
    @SuppressLint("SetTextI18n")
    fun initNum(num: Int, surplusNum: Int) {
        tvContent.text = "剩余 $num/$surplusNum"
        // full bar width minus the border, scaled by the remaining share
        val w = SizeUtils.dp2px(115f) - SizeUtils.dp2px(2f)
        // Multiplying before dividing keeps integer precision: with w of 300 px, num 3 and
        // surplusNum 4, this gives 900/4 = 225 px; a surplusNum of zero throws
        // ArithmeticException.
        ViewUtil.setWidthHeight(rvgPercent, w * num / surplusNum, SizeUtils.dp2px(13f))
    }

}
