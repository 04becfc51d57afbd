package com.nordefen.pandaman.adapter

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.UGoldPavilionBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The user's gold-pavilion posts: in mode 0 hearsay (name, reason, price), in mode 1 quota
 * exchanges (name, amount, unit price); both with their time.
 */
class UGoldPavilionAdapter(mContext: Context, data: ArrayList<UGoldPavilionBean>) :
    CommonAdapter<UGoldPavilionBean>(mContext, R.layout.u_gold_pavilion_item, data) {
    private var mode = 0

    /** The caller reloads the list after switching. */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun convert(holder: ViewHolder, bean: UGoldPavilionBean, position: Int) {
        holder.setText(R.id.tvTitle, bean.recName)
        holder.setText(R.id.tvContent, if (mode == 0) bean.reason else bean.exchangeNum)
        holder.setText(R.id.tvPrice, if (mode == 0) bean.price else bean.exchangePrice)
        holder.setText(R.id.tvTime, bean.addTime)
    }
}
