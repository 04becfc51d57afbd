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
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.CommonUtils

/**
 * 发布币种预言
 */

class ReleaseCurrencyProphesy : BaseLoadNoPresenterActivity() {

    /**
     * Stays empty until a month is picked, and only that callback assigns it.
     */
    private var nowMonth = ""
    private var monthPicker: TimePickerView? = null

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("发布币种预言", findViewById<TitleNavigatorBar>(ResourceIds.id.customTitle))
    }

    override fun initData() {
        findViewById<TextView>(ResourceIds.id.tvRelease).setOnClickListener {
            submitRelease()
        }
        findViewById<LinearLayout>(ResourceIds.id.llTime).setOnClickListener {
            // The previous picker is passed in and the returned one is kept, so the next tap
            // starts from it instead of from null.
            monthPicker = DateUtils.showMonthPicker(mActivity, monthPicker, findViewById<TextView>(ResourceIds.id.tvSelectMonth), true) {
                nowMonth = it
            }
        }
        // Both price inputs get the same decimal watcher with 3 as its limit, so the strings sent
        // match what the watcher allows.
        findViewById<EditText>(ResourceIds.id.edtPrice).addTextChangedListener(
                CommonUtils.createDecimalWatcher(findViewById<EditText>(ResourceIds.id.edtPrice), 3)
        )
        findViewById<EditText>(ResourceIds.id.edtNowPrice).addTextChangedListener(
                CommonUtils.createDecimalWatcher(findViewById<EditText>(ResourceIds.id.edtNowPrice), 3)
        )
    }

    private fun submitRelease() {
        val name = findViewById<EditText>(ResourceIds.id.edtName).text.toString()
        val nowPrice = findViewById<EditText>(ResourceIds.id.edtNowPrice).text.toString()
        val price = findViewById<EditText>(ResourceIds.id.edtPrice).text.toString()
        val reason = findViewById<EditText>(ResourceIds.id.edtReason).text.toString()

        // Checks run in form order, and the first empty field stops submission. Except for the
        // month, the toast reuses that field's hint as its prompt.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(findViewById<EditText>(ResourceIds.id.edtName).hint)
            return
        }
        // nowMonth is set only by the picker callback, so empty means no month was chosen. The
        // text in tvSelectMonth is not checked.
        if (TextUtils.isEmpty(nowMonth)) {
            ToastUtils.showShort("请选择时间")
            return
        }
        if (TextUtils.isEmpty(nowPrice)) {
            ToastUtils.showShort(findViewById<EditText>(ResourceIds.id.edtNowPrice).hint)
            return
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort(findViewById<EditText>(ResourceIds.id.edtPrice).hint)
            return
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort(findViewById<EditText>(ResourceIds.id.edtReason).hint)
            return
        }

        showLoading()
        PandamanApi.getInstance()
                .submitProphecy("1", name, nowMonth, nowPrice, price, reason, bindToLife(), object : LoadingCallback<String> {
                    override fun onSuccess(result: BaseResult<String>?) {
                        this@ReleaseCurrencyProphesy.hideLoading()
                        ToastUtils.showShort("发布成功")
                        // On success the screen closes without resetting its fields.
                        onBackPressed()
                    }

                    override fun hideLoading() {
                        this@ReleaseCurrencyProphesy.hideLoading()
                    }
                })
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.release_currency_prophesy
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }
}
