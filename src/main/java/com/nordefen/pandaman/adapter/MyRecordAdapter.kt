package com.nordefen.pandaman.adapter

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MyRecordItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A record entry per row: its name, its reason and when it was posted.
 */
class MyRecordAdapter(mContext: Context, data: ArrayList<MyRecordItemBean>) :
    CommonAdapter<MyRecordItemBean>(mContext, R.layout.my_record_item, data) {
    override fun convert(holder: ViewHolder, bean: MyRecordItemBean, position: Int) {
        holder.setText(R.id.tvTitle, bean.recName)
        holder.setText(R.id.tvContent, bean.reason)
        holder.setText(R.id.tvTime, bean.addTime)
    }
}
