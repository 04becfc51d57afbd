/*
 * Shows exchange rows whose button label and popup type follow the adapter-wide nowSelectId mode.
 * Pressing a row's button opens one shared PopBuyOrSale anchored at that button, and the popup's
 * callback posts an event on the bus. Calling changeSelectId clears the rows and switches the mode
 * together.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.event.EventMessage
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.BagExchangeBean
import com.nordefen.pandaman.weight.pop.PopBuyOrSale
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class BagExchangeAdapter(mContext: Context, data: ArrayList<BagExchangeBean>) :
    CommonAdapter<BagExchangeBean>(mContext, R.layout.bag_exchange_xmb_item, data) {

    /**
     * The value "1" selects buy mode, which gives the 购买 label and popup type 0. Any other value
     * selects sell mode, with the 售卖 label and type 1.
     */
    var nowSelectId = "1"

    override fun convert(holder: ViewHolder, bean: BagExchangeBean, position: Int) {
        val imgRank = holder.getView<ImageView>(R.id.imgRank)
        val imgFace = holder.getView<ImageView>(R.id.imgFace)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvPrice2 = holder.getView<TextView>(R.id.tvPrice2)
        val tvBuy = holder.getView<RoundTextView>(R.id.tvBuy)

        // These three texts are fixed literals, and none of the bean's fields are read.
        tvPrice.text = "1"
        tvName.text = "2"
        tvPrice2.text = "XMB："+"6511125.00"

        if (nowSelectId == "1") {
            tvBuy.text = "购买"
        } else {
            tvBuy.text = "售卖"
        }

        tvBuy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (nowSelectId == "1") {
                    popBuy.setType(0)
                    popBuy.show(tvBuy)
                } else {
                    popBuy.setType(1)
                    popBuy.show(tvBuy)
                }

            }
        })
    }

    /**
     * Every row uses this single popup, so only its type and anchor change per click. The callback
     * posts an EventMessage with code 4097.
     */
    var popBuy: PopBuyOrSale = PopBuyOrSale(mContext) {
        EventBusHelper.postEvent(EventMessage<Any>(4097))
    }

    /**
     * The list is emptied before the mode changes, so the refresh shows no rows until datas is
     * filled again.
     */
    fun changeSelectId(id: String) {
        datas.clear()
        nowSelectId = id
        notifyDataSetChanged()
    }
}
