/*
 * Equity wallet screen that fills its views with fixed amounts and texts, and gives both list
 * views empty lists. popBuy is created in initData before the tvGetOut listener that uses it is
 * set. Each tap on tvGetOut sets data on the payment password popup, opens it, and shows the
 * string it returns as a toast.
 */
package com.nordefen.pandaman.view.mine.activity

import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.MultiBean
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.weight.pop.PopPayPwd
import kotlinx.android.synthetic.main.stock_right_wallet.*

/**
 * 股权钱包
 * */
class StockRightWallet : BaseLoadNoPresenterActivity() {
    override fun initMyTitle() {
        CommonUtils.setupTitleBar("股权钱包", customTitle, resources!!, this)
    }

    override fun initData() {
        // The popup is built with an empty lambda, so the only visible result comes from the
        // callback passed to open.
        popBuy = PopPayPwd(this) { }

        tvMoney1.text = "3333"
        tvMoney2.text = "222"
        tvMoney3.text = "44444"
        tvWithdrawReward.text = "22"
        tvGetReward.text = "3333"
        tvDay.text = "需锁仓30天后开始释放"
        tvDay2.text = "333"
        imgDay2.setImageResource(R.mipmap.review_bz)

        // Both list views start with empty lists, and the first argument is different for each
        // view.
        load0.setData(2, ArrayList<MultiBean>())
        load1.setData(3, ArrayList<MultiBean>())
        // expendTv is bound to tvContent before the text is set.
        expendTv.bindTextView(tvContent)
        tvContent.text = "测试测试"


        tvGetOut.setOnClickListener {
            // The popup's data is set again on every tap, before open is called.
            popBuy?.setData("1.000", "3", this.bindToLife<Any>())
            popBuy?.open(tvGetOut, 6) {

                ToastUtils.showShort(it)
            }
        }

    }

    // Null until initData runs, so the safe calls in the click listener do nothing before then.
    var popBuy: PopPayPwd<StockRightWallet>? = null

    override fun getActivityLayoutId(): Int {
        return R.layout.stock_right_wallet
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }
}
