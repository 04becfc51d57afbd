package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.nordefen.pandaman.R

/**
 * Asks to confirm moving the interest into the wallet; confirming calls onNext with 0.
 */
class PopSaveToWallet(context: Context, onNext: ((Int) -> Unit)?) {
    private val mCommonCustomPopup = confirmTipPopup(context) { onNext?.invoke(0) }

    init {
        mCommonCustomPopup.setText2(R.id.txt_title, "存入钱包")
        mCommonCustomPopup.setText2(R.id.txt_tip, "确认将利息存入钱包？")
    }

    fun show(v: View) {
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }
}
