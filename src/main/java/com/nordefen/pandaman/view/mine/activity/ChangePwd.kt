/*
 * Lets the user change the login password, change the payment password, or set a new password from
 * a phone number and code, with the mode taken from the GO_TYPE intent extra. initData reads the
 * mode once, sets the title, input length limits and row visibility for that mode, and wires the
 * submit button to checkData. checkData depends on the goType, tel and code fields that initData
 * stored, so initData must run first. It validates the inputs in a fixed order and then makes one
 * of three PandamanApi calls. Each success callback hides the loading view and then either clears
 * the stored login and opens the login screen, or returns to the previous screen.
 */
package com.nordefen.pandaman.view.mine.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds.ViewIds
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.session.LoginStore
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils

class ChangePwd : BaseLoadNoPresenterActivity() {
    //通过类型区分去做什么： 0 修改密码，1 修改交易密码 2 是设置密码
    private var goType = 0
    /**
     * tel and code are filled only in mode 2 and are passed only to resetPassword; in the other
     * modes they stay at their initial values.
     */
    var tel="";var code=""
    /**
     * Left empty because each mode sets its own title inside initData, once GO_TYPE is known.
     */
    override fun initMyTitle() {

    }

    override fun initData() {
        // A missing extra defaults to 0, the login-password change.
        goType = intent.getIntExtra("GO_TYPE",0)
        findViewById<TextView>(ViewIds.tvPost).setOnClickListener { checkData() }
        if (goType == 0){
            //录入密码
            CommonUtils.setupSimpleTitleBar("修改密码",findViewById(ViewIds.customTitle))
            // In mode 0 the old and new login password fields accept at most 20 characters.
            findViewById<EditText>(ViewIds.edtPwd).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            findViewById<EditText>(ViewIds.edtNewPwd).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }else if (goType == 1){
            CommonUtils.setupSimpleTitleBar("修改支付密码",findViewById(ViewIds.customTitle))
            // In mode 1 all three fields are capped at 6 characters, which pairs with the length
            // check in checkData.
            findViewById<EditText>(ViewIds.edtPwd).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            findViewById<EditText>(ViewIds.edtNewPwd).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            findViewById<EditText>(ViewIds.edtRePwd).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            // The old field may stay blank here because checkData requires the old password only
            // when goType is 0.
            findViewById<EditText>(ViewIds.edtPwd).hint ="未设置交易密码不用填写"
        }else if (goType ==2){
            CommonUtils.setupSimpleTitleBar("设置密码",findViewById(ViewIds.customTitle))
            // The setting mode hides the old-password row and its divider because resetPassword
            // takes no old password.
            findViewById<LinearLayout>(ViewIds.llOld).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvOldDivide).visibility = View.GONE
            tel = intent.getStringExtra("GO_TEL")
            code=intent.getStringExtra("GO_CODE")
        }
    }

    private fun checkData()  {
        // The old password is read in every mode, but mode 2 never sends it.
        val old =  DateUtils.getText(findViewById(ViewIds.edtPwd),false)
        if (goType ==0 && TextUtils.isEmpty(old)){
            // The field's own hint text is used as the toast message.
            ToastUtils.showShort(findViewById<EditText>(ViewIds.edtPwd).hint)
            return
        }
        val newPwd =  DateUtils.getText(findViewById(ViewIds.edtNewPwd))
        // An empty new or repeat password returns silently, with no toast.
        if (TextUtils.isEmpty(newPwd)){ return }
        val rePwd =  DateUtils.getText(findViewById(ViewIds.edtRePwd))
        if (TextUtils.isEmpty(rePwd)){ return }
        // Mode 1 needs at least 6 characters, and with the 6-character cap that means exactly 6:
        // "12345" is rejected and "123456" passes. The other modes need at least 7: "abcdef" is
        // rejected and "abcdefg" passes.
        if (goType ==1){
            if (newPwd.length <= 5){
                ToastUtils.showShort("交易密码为6位")
                return
            }
        }else{
            if (newPwd.length <= 6){
                ToastUtils.showShort("密码需要大于6位数")
                return
            }
        }
        // The match check runs only after the length check has passed.
        if (rePwd != newPwd){
            ToastUtils.showShort("两次输入的密码不一致")
            return
        }
        when (goType) {
            0 -> {
                //修改密码
                showLoading()
                // On success the stored login is cleared and the app navigates to the login
                // screen.
                PandamanApi.getInstance().changePassword(old,newPwd,bindToLife(),object :LoadingCallback<String>(){
                    override fun onSuccess(result: BaseResult<String>?) {
                        this@ChangePwd.hideLoading()
                        LoginStore.getInstance().clear()
                        AppNavigator.navigateToLogin(mContext,true)
                    }

                    // Routes the callback's hideLoading to the activity's loading view, so the
                    // indicator is hidden whenever LoadingCallback calls it, not only from
                    // onSuccess.
                    override fun hideLoading() {
                        this@ChangePwd.hideLoading()
                    }
                })
            }
            1 -> {
                //设置支付密码
                showLoading()
                // old may be empty here, since mode 1 does not require it.
                PandamanApi.getInstance().changePayPassword(old,newPwd,bindToLife(),object :LoadingCallback<String>(){
                    override fun onSuccess(result: BaseResult<String>?) {
                        this@ChangePwd.hideLoading()
                        ToastUtils.showShort("修改成功")
                        // Unlike modes 0 and 2, the stored login is kept and the activity just
                        // goes back.
                        onBackPressed()
                    }

                    override fun hideLoading() {
                        this@ChangePwd.hideLoading()
                    }
                })
            }
            2 -> {
                showLoading()
                // code and tel from the intent extras take the place of the old password.
                PandamanApi.getInstance().resetPassword(code,tel,newPwd,bindToLife(),object :LoadingCallback<String>(){
                    override fun onSuccess(result: BaseResult<String>?) {
                        this@ChangePwd.hideLoading()
                        ToastUtils.showShort("修改成功")
                        LoginStore.getInstance().clear()
                        AppNavigator.navigateToLogin(mContext,true)
                    }

                    override fun hideLoading() {
                        this@ChangePwd.hideLoading()
                    }
                })
            }
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.change_pwd
    }

    /**
     * Returning null supplies no FrameLayout4Loading to the base activity.
     */
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

}
