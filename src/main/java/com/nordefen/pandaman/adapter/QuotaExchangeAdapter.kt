/*
 * Binds each quota exchange to a quota_exchange_item row, showing its name, price, count, total
 * price and end date. Tapping a row passes that row's quoId to AppNavigator to open the detail
 * screen.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.QuotaExchangeBean
import com.nordefen.pandaman.util.AppNavigator
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList

/**
 * Quota-exchange rows; a row opens its detail by quoId.
 */
class QuotaExchangeAdapter(context: Context, data: ArrayList<QuotaExchangeBean>) :
    CommonAdapter<QuotaExchangeBean>(context, R.layout.quota_exchange_item, data) {

    override fun convert(holder: ViewHolder, bean: QuotaExchangeBean, position: Int) {
        holder.setText(R.id.tvName, bean.recName)
        holder.setText(R.id.tvPrice, bean.exchangePrice)
        holder.setText(R.id.tvNum, bean.exchangeNum)
        holder.setText(R.id.tvTotal, bean.exchangeTotalprice)
        holder.setText(R.id.tvEndDate, bean.endDate)
        // The click listener is replaced on each bind and captures the bean for this position, so
        // a recycled row opens the detail of the record it now shows.
        holder.convertView.setOnClickListener {
            AppNavigator.openQuotaExchangeDetail(mContext, bean.quoId)
        }
    }
}
