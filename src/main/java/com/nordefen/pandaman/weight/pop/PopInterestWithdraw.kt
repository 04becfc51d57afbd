/*
 * Builds a confirmation popup whose title and tip texts are set once in init, and show places it
 * centred in the window that holds v.
 */
package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.nordefen.pandaman.R

/**
 * Asks to confirm withdrawing the interest; confirming calls onNext with 0.
 */
class PopInterestWithdraw(context: Context, onNext: ((Int) -> Unit)?) {
    /**
     * When onNext is null, the safe call makes the popup's confirm action do nothing.
     */
    private val mCommonCustomPopup = confirmTipPopup(context) { onNext?.invoke(0) }

    init {
        mCommonCustomPopup.setText2(R.id.txt_title, "利息提现")
        mCommonCustomPopup.setText2(R.id.txt_tip, "确认提现利息？")
    }

    fun show(v: View) {
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }
}
