/*
 * Registration screen that validates the entered fields locally and then sends them to
 * PandamanApi.register. On success it stores the returned login data with LoginStore, closes every
 * activity and opens the main screen. A separate button requests an SMS code for the entered
 * phone, and tapping imgPic reloads the picture shown there. mCountDownTimer is null until
 * initData builds it, is started once an SMS request succeeds, and is cancelled in onDestroy.
 */
package com.nordefen.pandaman.view.mine.activity

import android.os.CountDownTimer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.LoginRepBean
import com.nordefen.pandaman.session.LoginStore
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseLoadNoPresenterActivity() {

    override fun initMyTitle() {
        navi_title.setTitleText("注册")
        navi_title.setLeftImageVisible(true)
    }

    override fun initView() {
        // Inside the anonymous callback objects below, this refers to the callback, so the
        // activity is captured here to reach showLoading, hideLoading and bindToLife.
        val thisActivity = this
        tv_register.setOnClickListener { checkData() }
        tv_get_code.setOnClickListener {
            val phone: String = edit_phone.text.toString()
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入电话号码")
                return@setOnClickListener
            }
            // The phone is checked the same way checkData checks it, so a number rejected here is
            // also rejected at registration.
            if (CommonUtils.isInvalidPhone(phone)) {
                ToastUtils.showShort("请输入正确的电话号码")
                return@setOnClickListener
            }
            thisActivity.showLoading()
            PandamanApi.getInstance().requestSmsCode(phone, thisActivity.bindToLife(), object : LoadingCallback<String>() {
                override fun hideLoading() {
                    thisActivity.hideLoading()
                }

                override fun onSuccess(data: BaseResult<String>) {
                    thisActivity.hideLoading()
                    ToastUtils.showShort("发送短信成功")
                    // The button stays disabled after a successful send, and the timer was built
                    // with this same view.
                    tv_get_code.isEnabled = false

                    mCountDownTimer?.start()
                }
            })
        }
        imgPic.setOnClickListener { getCode() }
    }


    // The string returned by fetchHomeData is passed to GlideUtil as the image source for imgPic,
    // so each tap replaces the picture with a newly fetched one.
    private fun getCode() {
        val thisActivity = this
        thisActivity.showLoading()
        PandamanApi.getInstance().fetchHomeData(thisActivity.bindToLife(), object : LoadingCallback<String>() {
            override fun hideLoading() {
                thisActivity.hideLoading()
            }

            override fun onSuccess(data: BaseResult<String>) {
                thisActivity.hideLoading()
                GlideUtil.loadPlainImage(mContext, imgPic, data.data)
            }
        })
    }


    override fun onRetry() {
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    // Null until initData runs, so the safe call on start does nothing before then.
    private var mCountDownTimer: CountDownTimer? = null

    override fun initData() {
        mCountDownTimer = DateUtils.TimePickerFactory.createCountDownTimer(tv_get_code, resources)
    }

    // The checks run in order and stop at the first failure, so only one toast is shown per tap.
    // visitCode is never checked and is sent even when empty.
    private fun checkData() {
        val nickName: String = edit_nick_name.text.toString()
        val phone: String = edit_phone.text.toString()
        val messageCode: String = edit_code.text.toString()
        val picCode: String = edit_check_code.text.toString()
        val pwd: String = edit_pwd.text.toString()
        val rePwd: String = edit_re_pwd.text.toString()
        val visitCode: String = edit_visit_code.text.toString()

        if (nickName.isEmpty()) {
            ToastUtils.showShort("请输入昵称")
            return
        }
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入电话号码")
            return
        }
        if (CommonUtils.isInvalidPhone(phone)) {
            ToastUtils.showShort("请输入正确的电话号码")
            return
        }
        if (messageCode.isEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showShort("请输入密码")
            return
        }
        // A password of six characters or fewer is rejected: "123456" fails here, while "1234567"
        // passes.
        if (pwd.length <= 6) {
            ToastUtils.showShort("密码需要大于6位数")
            return
        }
        if (rePwd.isEmpty()) {
            ToastUtils.showShort("请输入重复密码")
            return
        }
        if (rePwd != pwd) {
            ToastUtils.showShort("两次输入的密码不一致")
            return
        }

        val thisActivity = this
        thisActivity.showLoading()
        // Arguments go in the order nickName, pwd, phone, visitCode, messageCode, which differs
        // from the order the fields are read in.
        PandamanApi.getInstance().register(nickName, pwd, phone, visitCode, messageCode, thisActivity.bindToLife(), object : LoadingCallback<LoginRepBean>() {
            override fun hideLoading() {
                thisActivity.hideLoading()
            }

            override fun onSuccess(data: BaseResult<LoginRepBean>) {
                ToastUtils.showShort("注册成功")
                LoginStore.getInstance().setLoginInfo(data.data)
                // This shadows the outer thisActivity, and both refer to the same activity.
                val thisActivity = this@RegisterActivity
                thisActivity.hideLoading()
                // Every open activity is finished before the main screen starts, so Back cannot
                // return to registration.
                ActivityUtils.finishAllActivities()
                AppNavigator.toMain(mContext)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the countdown from ticking on after the activity is destroyed.
        mCountDownTimer?.cancel()
    }


}
