package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.nordefen.pandaman.R

/**
 * Asks to confirm a buy (type 0) or a sale (type 1); confirming reports the type to onNext.
 */
class PopBuyOrSale(var context: Context, var onNext: ((Int) -> Unit)?) {
    private val mCommonCustomPopup = CommonCustomPopup(context, R.layout.popup_common_tip)
    private var type = 0

    init {
        mCommonCustomPopup.setClickListener(R.id.txt_cencel) { mCommonCustomPopup.dismiss() }
        mCommonCustomPopup.setClickListener(R.id.txt_center) {
            mCommonCustomPopup.dismiss()
            onNext?.invoke(type)
        }
    }

    fun setType(type: Int) {
        this.type = type
        mCommonCustomPopup.setText2(R.id.txt_title, if (type == 0) "购买" else "售卖")
        mCommonCustomPopup.setText2(R.id.txt_tip, if (type == 0) "确认购买？" else "确认售卖？")
    }

    fun show(v: View) {
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }
}
