/*
 * Shows a wallet screen with fixed amounts, two empty list sections and a text block that ExpendTv
 * can expand. Tapping tvGetOut sets up the PopPayPwd popup and opens it. Whatever the popup passes
 * back to its lambda is shown as a toast.
 */
package com.nordefen.pandaman.view.mine.activity

import android.widget.TextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.MultiBean
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.weight.ExpendTv
import com.nordefen.pandaman.weight.MiddleLoadContent
import com.nordefen.pandaman.weight.pop.PopPayPwd

class PromotionWallet : BaseLoadNoPresenterActivity() {
    
    override fun getActivityLayoutId(): Int = R.layout.promotion_wallet
    
    override fun getFrameLoad(): FrameLayout4Loading? = null
    
    override fun initMyTitle() {
        CommonUtils.setupTitleBar("推广钱包" , findViewById(R.id.customTitle),getResources()!! , this )
    }
    
    override fun initData() {
        // The popup is made once per initData, and PromotionWalletNoopCallback ignores the Int it
        // is given.
        popBuy = PopPayPwd<PromotionWallet>(this , PromotionWalletNoopCallback)
        findViewById<TextView>(R.id.tvMoney1).text = "3333"
        findViewById<TextView>(R.id.tvMoney2).text = "222"
        findViewById<TextView>(R.id.tvWithdrawReward).text = "22"
        findViewById<TextView>(R.id.tvGetReward).text = "3333"
        
        // Each MiddleLoadContent gets its own index, 0 or 1, and an empty list.
        findViewById<MiddleLoadContent>(R.id.load0).setData(0 , ArrayList<MultiBean>())
        findViewById<MiddleLoadContent>(R.id.load1).setData(1 , ArrayList<MultiBean>())
        
        val tv = findViewById<ExpendTv>(R.id.expendTv)
        val tv2 = findViewById<TextView>(R.id.tvContent)
        // Links the ExpendTv to tvContent before tvContent gets its text below.
        tv.bindTextView( tv2 )
        
        findViewById<TextView>(R.id.tvContent).text             = "测试测试"
        
        findViewById<TextView>(R.id.tvGetOut).setOnClickListener {
            // The data is set again on each tap, just before opening. The safe calls skip both
            // steps while popBuy is null.
            popBuy?.setData("1.000" , "3" , bindToLife<Any>())
            popBuy?.open(findViewById<TextView>(R.id.tvGetOut) , 6) { PromotionWalletToastCallback(it) }
        }
    }
    
    /**
     * Stays null until initData assigns it.
     */
    var popBuy: PopPayPwd<PromotionWallet>? = null
    
}
