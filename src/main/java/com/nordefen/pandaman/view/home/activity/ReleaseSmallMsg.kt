/*
 * Lets the user fill in six text fields and publish them as one post through
 * PandamanApi.submitQuotaExchange. initData wires the release button to checkData, attaches
 * CommonUtils text watchers to three of the inputs and opens a month picker from llTime. checkData
 * stops at the first empty field; when all six are filled it sends them, shows a toast on success
 * and leaves the screen with onBackPressed.
 */
package com.nordefen.pandaman.view.home.activity

import android.text.TextUtils
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.CommonUtils
import kotlinx.android.synthetic.main.release_small_msg.*

class ReleaseSmallMsg : BaseLoadNoPresenterActivity() {

    override fun getActivityLayoutId(): Int = R.layout.release_small_msg

    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("发布小道消息",customTitle)
    }

    override fun initData() {
        tvRelease.setOnClickListener {
           checkData()
        }
        edtNowPrice.addTextChangedListener(CommonUtils.createDecimalWatcher(edtNowPrice,3))
        edtReward.addTextChangedListener(CommonUtils.createDecimalWatcher(edtReward,3))

        edtDay.addTextChangedListener(CommonUtils.createLeadingZeroWatcher(edtDay))

        // The picker returned by DateUtils is stored back in mMonth and passed in again on the
        // next click, and the chosen text is written to nowMonth.
        llTime.setOnClickListener {
            mMonth = DateUtils.showTimePicker(mContext, mMonth, tvSelectMonth, true) {
                nowMonth = it
            }
        }
    }

    private var mMonth: TimePickerView? = null
    private var nowMonth: String = ""
    // Fields are checked in form order and the method returns at the first empty one, showing that
    // field's hint as the toast. So with both edtName2 and edtDay empty, only edtName2's hint
    // appears.
    private fun checkData() {
        var name = edtName.text.toString()
        var name2 = edtName2.text.toString()
        var nowPrice = edtNowPrice.text.toString()
        var day = edtDay.text.toString()
        var reason = edtReason.text.toString()
        var reward = edtReward.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(edtName.hint)
            return
        }
        if (TextUtils.isEmpty(name2)) {
            ToastUtils.showShort(edtName2.hint)
            return
        }
        if (TextUtils.isEmpty(nowPrice)) {
            ToastUtils.showShort(edtNowPrice.hint)
            return
        }
        if (TextUtils.isEmpty(day)) {
            ToastUtils.showShort(edtDay.hint)
            return
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort(edtReason.hint)
            return
        }
        if (TextUtils.isEmpty(reward)) {
            ToastUtils.showShort(edtReward.hint)
            return
        }
        // The six strings are passed in form order, and bindToLife ties the request to this
        // activity's lifecycle.
        PandamanApi.getInstance().submitQuotaExchange(name, name2, nowPrice, day, reason, reward, bindToLife(), object : LoadingCallback<String>() {
            override fun onSuccess(result: BaseResult<String>?) {
                this@ReleaseSmallMsg.hideLoading()
                ToastUtils.showShort("发布成功")
                // Closes the screen only after a successful response, so a failed submit leaves
                // the entered values in place.
                onBackPressed()
            }

            // The callback's hideLoading is forwarded to the activity so that its own loading
            // state is cleared too.
            override fun hideLoading() {
                this@ReleaseSmallMsg.hideLoading()
            }
        })

    }
}
