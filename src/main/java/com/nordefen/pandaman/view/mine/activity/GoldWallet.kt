/*
 * Wallet screen. initData fills the money and summary views with fixed text, and gives three
 * MiddleLoadContent sections empty lists. It links an ExpendTv to tvContent and makes tvGetOut
 * open a payment-password popup. The popup is built once. Each tap sets its data and shows it
 * anchored to the button with the argument 6. Whatever string the popup's callback returns is
 * shown as a toast.
 */
package com.nordefen.pandaman.view.mine.activity

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.CommonUtils as MyUtils
import com.nordefen.pandaman.weight.ExpendTv
import com.nordefen.pandaman.weight.MiddleLoadContent
import com.nordefen.pandaman.weight.pop.PopPayPwd

/**
 * 藏金阁钱包
 */
class GoldWallet : BaseLoadNoPresenterActivity() {
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.gold_wallet
    }

    /**
     * Created in initData with this activity as its argument. It is null before that, hence the
     * safe calls in the click handler.
     */
    var popBuy : PopPayPwd<GoldWallet>? = null

    override fun initMyTitle() {
        val titleNavigatorBar = findViewById<TitleNavigatorBar>(R.id.customTitle)
        MyUtils.setupTitleBar("藏金阁钱包",titleNavigatorBar,
            this.resources!!, this)
    }

    override fun initData() {
        popBuy = PopPayPwd<GoldWallet>(this){

        }

        findViewById<TextView>(R.id.tvMoney1).text = "3333"
        findViewById<TextView>(R.id.tvMoney2).text = "222"
        findViewById<TextView>(R.id.tvMoney5).text = "3"
        findViewById<TextView>(R.id.tvMoney6).text = "4"
        findViewById<TextView>(R.id.tvMoney7).text = "5"

        findViewById<TextView>(R.id.rt5).text = "共35人支付赏金"
        findViewById<TextView>(R.id.rt6).text = "共兑换62份"
        findViewById<TextView>(R.id.rt7).text = "兑换成功后5日后解冻"

        // Each section gets its own number and an empty list.
        findViewById<MiddleLoadContent>(R.id.load0).setData(7, arrayListOf())
        findViewById<MiddleLoadContent>(R.id.load1).setData(8, arrayListOf())
        findViewById<MiddleLoadContent>(R.id.load2).setData(9, arrayListOf())

        // The ExpendTv is bound to tvContent before that view's text is set.
        findViewById<ExpendTv>(R.id.expendTv).bindTextView(findViewById(R.id.tvContent))
        findViewById<TextView>(R.id.tvContent).text = "测试测试"

        findViewById<TextView>(R.id.tvGetOut).setOnClickListener {
            // setData runs on every tap, before show, so the popup opens with the current values.
            popBuy?.setData("1.000", "3",bindToLife<Any>())
            popBuy?.show(findViewById<TextView>(R.id.tvGetOut),6){
                ToastUtils.showShort(it)
            }
        }
    }
}
