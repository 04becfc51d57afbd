package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.nordefen.pandaman.R

/**
 * Asks to confirm moving the interest into the wallet; confirming calls onNext with 0.
 */
class PopSaveToWallet(var context: Context, var onNext: ((Int) -> Unit)?) {
    private val mCommonCustomPopup = CommonCustomPopup(context, R.layout.popup_common_tip)

    init {
        mCommonCustomPopup.setText2(R.id.txt_title, "存入钱包")
        mCommonCustomPopup.setText2(R.id.txt_tip, "确认将利息存入钱包？")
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
