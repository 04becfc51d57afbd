package com.zenvonix.wt.projectbaselib.adapter

import android.content.Context
import com.zenvonix.wt.projectbaselib.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * One text row per option; a tap hands the option's text to onNext.
 */
class PopCustomListAdapter(context: Context, data: ArrayList<String>, private val onNext: (String) -> Unit) :
    CommonAdapter<String>(context, R.layout.pop_custom_item, data) {

    override fun convert(holder: ViewHolder, item: String, position: Int) {
        holder.setText(R.id.tvContent, item)
        holder.convertView.setOnClickListener { onNext(item) }
    }
}
