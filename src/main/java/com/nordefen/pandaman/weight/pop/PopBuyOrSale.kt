package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.nordefen.pandaman.R

/**
 * Asks to confirm a buy (type 0) or a sale (type 1); confirming reports the type to onNext.
 */
class PopBuyOrSale(context: Context, onNext: ((Int) -> Unit)?) {
    private var type = 0
    private val mCommonCustomPopup = confirmTipPopup(context) { onNext?.invoke(type) }

    fun setType(type: Int) {
        this.type = type
        mCommonCustomPopup.setText2(R.id.txt_title, if (type == 0) "购买" else "售卖")
        mCommonCustomPopup.setText2(R.id.txt_tip, if (type == 0) "确认购买？" else "确认售卖？")
    }

    fun show(v: View) {
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }
}
