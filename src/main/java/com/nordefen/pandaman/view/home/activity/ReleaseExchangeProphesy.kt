/*
 * Collects an exchange prophecy and submits it. initData wires the release button to checkData and
 * the time row to a month picker whose result is kept in nowMonth. checkData reads four text
 * fields, stops at the first empty value with a toast, then shows loading and calls
 * PandamanApi.submitProphecy with the fixed code "2". On success it toasts and goes back, and the
 * callback's hideLoading is routed to this activity.
 */
package com.nordefen.pandaman.view.home.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.CommonUtils

class ReleaseExchangeProphesy : BaseLoadNoPresenterActivity() {

    /**
     * Picker returned by DateUtils.showMonthPicker; the previous instance is passed back in on
     * each later tap.
     */
    private var mMonth: TimePickerView? = null

    /**
     * Stays empty until the picker callback fires, and while empty checkData refuses to submit.
     */
    private var nowMonth: String = ""

    override fun getActivityLayoutId(): Int {
        return R.layout.release_exchange_prophesy
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("发布交易所预言", findViewById<TitleNavigatorBar>(R.id.customTitle))
    }

    override fun initData() {
        findViewById<TextView>(R.id.tvRelease).setOnClickListener {
            checkData()
        }

        findViewById<LinearLayout>(R.id.llTime).setOnClickListener {
            mMonth = DateUtils.showMonthPicker(
                    mContext, mMonth, findViewById<TextView>(R.id.tvSelectMonth), true) {
                nowMonth = it
            }
        }

    }

    /**
     * 检查数据
     */
    private fun checkData() {
        // Values are read as-is without trimming; TextUtils.isEmpty only rejects zero length, so
        // whitespace-only input counts as filled.
        val name: String = findViewById<EditText>(R.id.edtName).text.toString()
        val nowRank: String = findViewById<EditText>(R.id.edtNowRank).text.toString()
        val rank: String = findViewById<EditText>(R.id.edtRank).text.toString()
        val reason: String = findViewById<EditText>(R.id.edtReason).text.toString()

        // Checks run name, month, current rank, predicted rank, reason; the first empty one toasts
        // and returns, so each tap shows at most one message.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入交易所名称")
            return
        }

        if (TextUtils.isEmpty(nowMonth)) {
            ToastUtils.showShort("请选择时间")
            return
        }

        if (TextUtils.isEmpty(nowRank)) {
            ToastUtils.showShort("请输入目前非小号排名")
            return
        }

        if (TextUtils.isEmpty(rank)) {
            ToastUtils.showShort("请输入预测非小号排名")
            return
        }

        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort("请输入推测理由")
            return
        }
        showLoading()

        PandamanApi.getInstance()
                .submitProphecy("2", name, nowMonth, nowRank, rank, reason, bindToLife(), object : LoadingCallback<String>() {
                    override fun onSuccess(result: BaseResult<String>?) {
                        this@ReleaseExchangeProphesy.hideLoading()
                        ToastUtils.showShort("发布成功")
                        this@ReleaseExchangeProphesy.onBackPressed()
                    }

                    // Forwards the callback's hideLoading to the activity so the loading shown
                    // before the request is cleared.
                    override fun hideLoading() {
                        this@ReleaseExchangeProphesy.hideLoading()
                    }

                })
    }

}
