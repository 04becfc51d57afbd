/*
 * A button-like view whose label becomes a per-second countdown. A click only reports STAR to the
 * callback, and the countdown begins when the caller calls star(). star() sets isCounting, so
 * further clicks are ignored until onFinish or cancel clears it.
 */
package com.zenvonix.wt.projectbaselib.weight

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvonix.wt.projectbaselib.R

/**
 * 自定义连续获取编码组件
 */

class CustomGetCode @JvmOverloads constructor(
        var mContext: Context,
        attrs: AttributeSet?= null):RelativeLayout(mContext, attrs){


    private var tvContent:TextView
    init {
        val view=View.inflate(mContext, R.layout.custom_get_code,this)
        tvContent=view.findViewById(R.id.tvContent)
        tvContent.text="获取验证码"


    }

    /** 倒计时计时器  */
    private var mCountDownTimer: CountDownTimer? = null

    /** 是否正在倒计时 */
    private var isCounting = false

    fun init(millisInFuture:Int,countDownInterval:Int,onCompete:((Int)->Unit)?=null) {
        // Both arguments are in seconds and are multiplied into milliseconds. init must run before
        // star or cancel, or those calls find no timer to act on.
        this.mCountDownTimer = object : CountDownTimer((millisInFuture * 1000).toLong(), (countDownInterval * 1000).toLong()) {
            override fun onTick(l: Long) {
                // Adding 50 ms before dividing absorbs tick jitter: with 4980 ms left, the label
                // shows 5 rather than 4.
                tvContent.text = ((l + 50) / 1000).toInt().toString()
                onCompete?.invoke(Tick)
            }

            override fun onFinish() {
                isCounting = false
                tvContent.text = "获取验证码"
                onCompete?.invoke(FINISH)
            }
        }
        tvContent.setOnClickListener(object:OnClickListener{
            override fun onClick(view: View) {
                if (isCounting) return
                onCompete?.invoke(STAR)
            }

        })
    }
    /**倒计时取消*/
    fun cancel(){
        isCounting = false
        mCountDownTimer?.cancel()
    }
    fun star(){
        isCounting = true
        mCountDownTimer?.start()
    }

    companion object {
        /** 正在倒计时 */
        const val Tick = 0
        /** 倒数结束 */
        const val FINISH = 1
        /** 点击获取 */
        const val STAR = 2
    }
}
