/*
 * Shows the choice of login method. The password link opens the login screen through AppNavigator
 * with 1, the phone button opens it with 0, and the register link opens registration. The title
 * hook is empty and no loading frame is supplied.
 */
package com.nordefen.pandaman.view.mine.activity

import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.AppNavigator

class LoginType : BaseLoadNoPresenterActivity() {
    override fun initMyTitle() {
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_login_type
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initData() {
        findViewById<TextView>(ResourceIds.ViewIds.tvLoginPwd).setOnClickListener {
            AppNavigator.openLogin(mContext, 1)
        }
        findViewById<RoundTextView>(ResourceIds.ViewIds.tvLoginByTel).setOnClickListener {
            AppNavigator.openLogin(mContext, 0)
        }
        findViewById<TextView>(ResourceIds.ViewIds.tvRegister).setOnClickListener { AppNavigator.openRegister(mContext) }
    }
}
