package com.nordefen.pandaman.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.ReviewSortBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The review sorts as a row of labels, the first selected at the start. Tapping one selects it
 * and hands its classId to onNext.
 */
class ReviewSortAdapter(context: Context, data: ArrayList<ReviewSortBean>, private val onNext: (String) -> Unit) :
    CommonAdapter<ReviewSortBean>(context, R.layout.label_item, data) {
    private var selected = 0

    override fun convert(holder: ViewHolder, bean: ReviewSortBean, position: Int) {
        holder.setText(R.id.tvLabel, bean.className)
        holder.setTextColor(R.id.tvLabel, ContextCompat.getColor(mContext, if (position == selected) R.color.mainColor else R.color.contentColor))
        holder.convertView.setOnClickListener {
            selected = position
            notifyDataSetChanged()
            onNext(bean.classId)
        }
    }
}
