/*
 * Fills each u_prophesy_item row from a UProphesyBean: the date part of proDate, the name, and a
 * title derived from prophecyType, with the divider hidden on the last row.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.UProphesyBean
import com.nordefen.pandaman.util.WebUiUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList

class UProphesyAdapter(mContext: Context, data: ArrayList<UProphesyBean>)
    : CommonAdapter<UProphesyBean>(mContext,R.layout.u_prophesy_item, data) {
    override fun convert(holder: ViewHolder, bean: UProphesyBean, position: Int) {
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvSort = holder.getView<TextView>(R.id.tvSort)
        // proDate is asserted non-null, so a bean without a date throws NullPointerException
        // during binding.
        tvTime.text = WebUiUtils.getDatePart(bean.proDate!!)
        tvName.text = bean.proName
        tvSort.text = WebUiUtils.getPredictionTitle(bean.prophecyType)
        // With 5 items only position 4 hides its divider; the others set VISIBLE explicitly
        // because a recycled view may still be GONE from an earlier last row.
        val view = holder.getView<TextView>(R.id.tvDivide)
        // 最后一项不显示分隔线
        if (position == datas.size - 1) view.visibility = View.GONE else view.visibility = View.VISIBLE
    }
}
