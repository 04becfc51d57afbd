/*
 * Binds each MyExchangeBean into a my_exchange_item row, filling the two text fields and the
 * avatar image. Tapping the row opens the exchange detail screen for that item's quoId.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MyExchangeBean
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.GlideUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MyExchangeAdapter(mContext: Context, data: ArrayList<MyExchangeBean>):
    CommonAdapter<MyExchangeBean>(mContext,R.layout.my_exchange_item,data) {
    override fun convert(holder: ViewHolder, bean: MyExchangeBean, position: Int) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvAgency: TextView = holder.getView(R.id.tvAgency)
        val tvId: RoundTextView = holder.getView(R.id.rtTj)
        val imgFace: ImageView = holder.getView(R.id.imgFace)


        tvAgency.text = bean.quoName
        tvName.text = bean.mechanism

        GlideUtil.loadAvatar(mContext, imgFace, bean.avatar)

        // The listener is set again on every bind, so a recycled row always opens the quoId of the
        // bean it now shows.
        holder.setOnClickListener(R.id.rlContent) {
            AppNavigator.navigator.startExchangeDetail(mContext,bean.quoId)
        }


    }
}
