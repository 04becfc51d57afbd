/*
 * Shows a ReviewFamousDetailBean's projectName, multiple and actuality in three TextViews and sets
 * the color of the third. convert calls MyBaseAdapter's convert first and then sets the views.
 * onBindViewImageSync wraps a given RecyclerView holder's itemView in a new ViewHolder and runs
 * the same convert on getData()[position], so any holder whose view has these ids is filled the
 * same way.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.zenvonix.commonlib.base.MyBaseAdapter
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.ReviewFamousDetailBean
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 历史回显详情
 */
class ReviewFamousDetailAdapter(mContext: Context, data: ArrayList<ReviewFamousDetailBean>) :
    MyBaseAdapter<ReviewFamousDetailBean>(
        mContext,
        R.layout.review_famous_detail_item,
        data
    ) {

    /**
     * Colors indexed 0, 1 and 2 by the branches in convert.
     */
    var color1 = Color.parseColor("#1C7F2C")
    var color2 = Color.parseColor("#FFAA31")
    var color3 = Color.parseColor("#FF4E4E")

    override fun convert(holder: ViewHolder, bean: ReviewFamousDetailBean, position: Int) {
        super.convert(holder, bean, position)
        val tv1: TextView = holder.getView(R.id.tv1)
        val tv2: TextView = holder.getView(R.id.tv2)
        val tv3: TextView = holder.getView(R.id.tv3)
        tv1.text = bean.projectName
        tv2.text = bean.multiple
        tv3.text = bean.actuality

        // The subject is the constant 1, so only the color2 branch runs and every row's tv3 gets
        // color2.
        when (1) {
            0 -> {
                tv3.setTextColor(color1)
            }
            1 -> {
                tv3.setTextColor(color2)
            }
            2 -> {
                tv3.setTextColor(color3)
            }
        }
    }

    fun onBindViewImageSync(holder: RecyclerView.ViewHolder, position: Int) {
        val hold = ViewHolder(mContext, holder.itemView)
        // position must be a valid index into getData(); otherwise the list lookup throws before
        // anything is bound.
        val bean = getData()[position]
        convert(hold, bean, position)
    }
}
