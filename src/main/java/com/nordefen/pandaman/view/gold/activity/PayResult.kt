/*
 * Shows the outcome of a payment, chosen by the integer "type" intent extra. initData reads the
 * extra once, then changeState sets the status image, the status text and the single button's
 * label and action to match. Only 0 selects the success view, whose button goes back; any other
 * value selects the failure view, whose button restarts payment.
 */
package com.nordefen.pandaman.view.gold.activity

import android.widget.ImageView
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.AppNavigator

class PayResult : BaseLoadNoPresenterActivity() {
    var type = 0
    override fun initMyTitle() {
        findViewById<TitleNavigatorBar>(R.id.customTitle).setTitleText("支付结果");
        findViewById<TitleNavigatorBar>(R.id.customTitle).setLeftImageVisible(true);
    }

    override fun initData() {
        // A missing extra reads as 0, so the screen then shows the success view.
        type = intent.getIntExtra("type", 0)
        changeState()
    }

    private fun changeState() {
        if (type == 0) {
            findViewById<ImageView>(R.id.imgState).setImageResource(R.mipmap.pay_suc)
            findViewById<TextView>(R.id.tvState).text = "支付成功"
            findViewById<RoundTextView>(R.id.rtState).text = "返回"
            // On success the button only leaves this screen, the same as a system back press.
            findViewById<RoundTextView>(R.id.rtState).setOnClickListener { onBackPressed() }
        } else {
            findViewById<ImageView>(R.id.imgState).setImageResource(R.mipmap.pay_fail)
            findViewById<TextView>(R.id.tvState).text = "支付失败"
            findViewById<RoundTextView>(R.id.rtState).text = "重新支付"
            findViewById<RoundTextView>(R.id.rtState).setOnClickListener {
                finish()
                // Retry: close this screen and start the payment again
                AppNavigator.Navigator.startPayment(mContext)
            }
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.pay_result
    }

    /**
     * Returning null gives the base class no loading frame for this screen.
     */
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

}
