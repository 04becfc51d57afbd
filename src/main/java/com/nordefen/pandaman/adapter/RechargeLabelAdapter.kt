package com.nordefen.pandaman.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.RechargeLabelBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A row of labels of which one is selected, the first at the start. Tapping a label selects it
 * and hands its index to onNext.
 */
open class RechargeLabelAdapter(context: Context, data: ArrayList<RechargeLabelBean>, private val onNext: (Int) -> Unit) :
    CommonAdapter<RechargeLabelBean>(context, R.layout.label_item, data) {
    private var selected = 0

    /** Selects the first label again; the caller notifies. */
    fun resetSelection() {
        selected = 0
    }

    override fun convert(holder: ViewHolder, bean: RechargeLabelBean, position: Int) {
        holder.setText(R.id.tvLabel, bean.text)
        holder.setTextColor(R.id.tvLabel, ContextCompat.getColor(mContext, if (position == selected) R.color.mainColor else R.color.contentColor))
        holder.convertView.setOnClickListener {
            selected = position
            notifyDataSetChanged()
            onNext(position)
        }
    }
}
