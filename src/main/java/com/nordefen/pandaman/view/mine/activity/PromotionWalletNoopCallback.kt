/*
 * Int callback given to PopPayPwd's constructor; it ignores every value it receives.
 */
package com.nordefen.pandaman.view.mine.activity

//具名函数

internal object PromotionWalletNoopCallback : (Int) -> Unit {
    override fun invoke(i: Int) {}
}
