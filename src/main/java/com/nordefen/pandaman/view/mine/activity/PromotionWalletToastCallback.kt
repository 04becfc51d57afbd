/*
 * Shows any string it receives as a short toast; PromotionWallet passes it values from PopPayPwd.
 */
package com.nordefen.pandaman.view.mine.activity

import com.blankj.utilcode.util.ToastUtils

//具名函数

internal object PromotionWalletToastCallback : (String) -> Unit {
    override fun invoke(message: String) {
        showToast(message)
    }
    private fun showToast(message: String){
        ToastUtils.showShort(message)
    }
}
