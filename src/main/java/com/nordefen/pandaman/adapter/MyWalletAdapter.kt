/*
 * Binds each balance record to a my_wallet_item row, putting the title, the time it was added and
 * the money amount into three text views.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.BalanceRecordBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A balance record per row: what it was, when, and the amount.
 */
class MyWalletAdapter(mContext: Context, data: ArrayList<BalanceRecordBean>) :
    CommonAdapter<BalanceRecordBean>(mContext, R.layout.my_wallet_item, data) {
    /**
     * All three views are set on every bind, so a recycled row keeps no text from the record it
     * showed before.
     */
    override fun convert(holder: ViewHolder, bean: BalanceRecordBean, position: Int) {
        holder.setText(R.id.tvTitle, bean.title)
        holder.setText(R.id.tvTime, bean.addTime)
        holder.setText(R.id.tvMoney, bean.money)
    }
}
