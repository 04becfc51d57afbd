package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.nordefen.pandaman.R

/**
 * Asks to confirm withdrawing the interest; confirming calls onNext with 0.
 */
class PopInterestWithdraw(var context: Context, var onNext: ((Int) -> Unit)?) {
    private val mCommonCustomPopup = CommonCustomPopup(context, R.layout.popup_common_tip)

    init {
        mCommonCustomPopup.setText2(R.id.txt_title, "利息提现")
        mCommonCustomPopup.setText2(R.id.txt_tip, "确认提现利息？")
        mCommonCustomPopup.setClickListener(R.id.txt_cencel) { mCommonCustomPopup.dismiss() }
        mCommonCustomPopup.setClickListener(R.id.txt_center) {
            mCommonCustomPopup.dismiss()
            onNext?.invoke(0)
        }
    }

    fun show(v: View) {
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }
}
