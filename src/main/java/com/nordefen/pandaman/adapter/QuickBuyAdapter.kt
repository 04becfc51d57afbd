/*
 * Fills each quick_buy_item row with two fixed labels and colors the first label according to the
 * adapter-wide type value. convert reads no field of the bean, so every row shows the same text.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.QuickItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class QuickBuyAdapter(
    mContext: Context,
    data: ArrayList<QuickItemBean>,
    var type: Int = 0
) : CommonAdapter<QuickItemBean>(mContext, R.layout.quick_buy_item, data) {

    override fun convert(holder: ViewHolder, bean: QuickItemBean, position: Int) {
        val tv1: TextView = holder.getView(R.id.tv1)
        val tv2: TextView = holder.getView(R.id.tv2)
        tv1.text = "111"
        tv2.text = "222"
        // A type of 0 selects the first color, and any other value, such as 1 or -1, selects the
        // second. Because type is a var, changing it only affects rows bound afterwards.
        if(type==0){
            tv1.setTextColor(Color.parseColor("#DA4E59"))
        } else {
            tv1.setTextColor(Color.parseColor("#4DAA90"))
        }
    }
}
