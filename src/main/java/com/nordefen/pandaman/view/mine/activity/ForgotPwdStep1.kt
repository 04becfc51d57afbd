/*
 * First step of password recovery, where the user enters a phone number, gets an SMS code and
 * moves on. The get-code button checks the number and shows loading. It then calls
 * PandamanApi.requestSmsCode with bindToLife(). On success it disables itself and starts a
 * countdown timer that initData builds. The next button repeats the phone checks and requires a
 * non-empty code. It then passes phone and code to AppNavigator as step 2. onDestroy cancels the
 * timer.
 */
package com.nordefen.pandaman.view.mine.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils as MyUtils

/**
 * 忘记密码步骤1
 */
class ForgotPwdStep1 : BaseLoadNoPresenterActivity() {
    /**
     * Built in initData and started only after an SMS request succeeds. It is null before
     * initData, so it is used through safe calls.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.forgot_pwd_step1
    }

    override fun initMyTitle() {
        val titleNavigatorBar = findViewById<TitleNavigatorBar>(R.id.customTitle)
        MyUtils.setupSimpleTitleBar("忘记密码",titleNavigatorBar)
    }

    override fun initData() {
        mCountDownTimer = DateUtils.factory.createCountDownTimer(findViewById<TextView>(R.id.tvGetCode), resources)
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            val phoneNumber = findViewById<EditText>(R.id.edtTel).text.toString().trim()
            // Empty is checked before format, so each case gets its own toast. Because the input
            // is trimmed, a number of only spaces counts as empty.
            if (StringUtils.isEmpty(phoneNumber)) {
                ToastUtils.showShort("请输入电话号码")
                return@setOnClickListener
            }
            if (MyUtils.isInvalidPhone(phoneNumber)) {
                ToastUtils.showShort("请输入正确的电话号码")
                return@setOnClickListener
            }

            showLoading()
            PandamanApi.getInstance().requestSmsCode(phoneNumber, bindToLife(), object : LoadingCallback<String>() {
                // The callback's own loading teardown is routed to this activity's hideLoading.
                // onSuccess also calls hideLoading directly.
                override fun hideLoading() {
                    this@ForgotPwdStep1.hideLoading()
                }
                override fun onSuccess(t: BaseResult<String>) {
                    this@ForgotPwdStep1.hideLoading()
                    ToastUtils.showShort("发送短信成功")
                    // The button is disabled only after a successful send. If the request fails,
                    // the user can tap again.
                    findViewById<TextView>(R.id.tvGetCode).isEnabled = false
                    mCountDownTimer?.start()
                }
            })
        }
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            val phoneNumber = findViewById<EditText>(R.id.edtTel).text.toString().trim()
            val code = findViewById<EditText>(R.id.edtCode).text.toString().trim()
            if (StringUtils.isEmpty(phoneNumber)) {
                ToastUtils.showShort("请输入电话号码")
                return@setOnClickListener
            }
            if (MyUtils.isInvalidPhone(phoneNumber)) {
                ToastUtils.showShort("请输入正确的电话号码")
                return@setOnClickListener
            }
            // This screen checks only that the code is non-empty. It does not check the code's
            // value.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }

            // The number 2 selects the next step, and the trimmed phone and code are passed along
            // with it.
            AppNavigator.navigator.openNextStep(mContext, 2, phoneNumber, code)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps a running countdown from ticking after the activity is
        // destroyed.
        mCountDownTimer?.cancel()
    }
}
