/*
 * Shows the details of one exchange. The overrides give BaseLoadNoPresenterActivity its layout and
 * title. initData fills the count, total price and time views with fixed text. It also makes the
 * llWxCode row open a PopShowWxCode popup, and sets the state label through changeState.
 */
package com.nordefen.pandaman.view.mine.activity

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.CommonUtils as MyUtils
import com.nordefen.pandaman.weight.pop.PopShowWxCode

/**
 * 兑换详情
 */
class ExchangeDetail : BaseLoadNoPresenterActivity() {
    /**
     * Returning null means this screen gives the base class no FrameLayout4Loading.
     */
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.exchange_detail
    }

    /**
     * Stays null until initData runs, so the click handler reaches it with a safe call.
     */
    var pop : PopShowWxCode? = null

    override fun initMyTitle() {
        val titleNavigatorBar = findViewById<TitleNavigatorBar>(R.id.customTitle)
        MyUtils.setupSimpleTitleBar("兑换详情",titleNavigatorBar)
    }

    override fun initData() {
        pop = PopShowWxCode(mContext){

        }
        findViewById<TextView>(R.id.tvNum1).text = "1"
        findViewById<TextView>(R.id.tvTotalPrice).text = "22"
        findViewById<TextView>(R.id.tvTime).text = "2"
        findViewById<LinearLayout>(R.id.llWxCode).setOnClickListener {
            // The popup is anchored to the same row that was tapped.
            pop?.show(findViewById<LinearLayout>(R.id.llWxCode))
        }

        changeState(false)
    }

    /**
     * True shows success in green, and false shows "not yet exchanged" in yellow. initData always
     * passes false.
     */
    private fun changeState(suc : Boolean){
        if(suc){
            findViewById<TextView>(R.id.tvState).setTextColor(Color.parseColor("#20B314"))
            findViewById<TextView>(R.id.tvState).text = "成功"
        }else{
            findViewById<TextView>(R.id.tvState).setTextColor(Color.parseColor("#FFCD21"))
            findViewById<TextView>(R.id.tvState).text = "还未兑换"
        }
    }

}
