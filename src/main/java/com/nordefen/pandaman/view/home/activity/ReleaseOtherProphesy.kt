/*
 * Collects a prophecy about any other project and submits it, using the same flow as the exchange
 * screen with different fields. The time row opens a month picker that writes its choice into
 * nowMonth. The release button runs checkData, which validates the fields in order, shows loading
 * and sends them with the fixed code "3". A successful reply toasts and closes the screen through
 * onBackPressed.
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

class ReleaseOtherProphesy : BaseLoadNoPresenterActivity() {

    /**
     * Keeps the picker from the last tap so showMonthPicker receives it again instead of starting
     * from null.
     */
    private var mMonth: TimePickerView? = null

    /**
     * Empty means no month has been picked yet; the picker lambda is the only writer.
     */
    private var nowMonth: String = ""

    override fun getActivityLayoutId(): Int {
        return R.layout.release_other_prophesy
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("发布其他预言", findViewById<TitleNavigatorBar>(R.id.customTitle))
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
        val name: String = findViewById<EditText>(R.id.edtName).text.toString()
        // Current state and predicted state fill the slots that the exchange screen uses for
        // ranks.
        val nowState: String = findViewById<EditText>(R.id.edtNowState).text.toString()
        val prophesy: String = findViewById<EditText>(R.id.edtProphesy).text.toString()
        val reason: String = findViewById<EditText>(R.id.edtReason).text.toString()

        // If the name and the month are both empty, only the name prompt appears because each
        // check returns immediately.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入项目名称")
            return
        }

        if (TextUtils.isEmpty(nowMonth)) {
            ToastUtils.showShort("请选择时间")
            return
        }

        if (TextUtils.isEmpty(nowState)) {
            ToastUtils.showShort("请输入目前状态")
            return
        }

        if (TextUtils.isEmpty(prophesy)) {
            ToastUtils.showShort("请输入预测状态")
            return
        }

        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort("请输入推测理由")
            return
        }
        showLoading()

        PandamanApi.getInstance()
                .submitProphecy("3", name, nowMonth, nowState, prophesy, reason, bindToLife(), object : LoadingCallback<String>() {
                    override fun onSuccess(result: BaseResult<String>?) {
                        this@ReleaseOtherProphesy.hideLoading()
                        ToastUtils.showShort("发布成功")
                        this@ReleaseOtherProphesy.onBackPressed()
                    }

                    // Whatever path of LoadingCallback calls hideLoading, it clears this
                    // activity's loading state.
                    override fun hideLoading() {
                        this@ReleaseOtherProphesy.hideLoading()
                    }

                })
    }

}
