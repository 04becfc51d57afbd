/*
 * A settings screen with no loading frame that sends three menu rows to other pages through
 * AppNavigator: one to the edit-data page and two to the same password page, opened with mode 1
 * for the pay password and 0 for the login password.
 */
package com.nordefen.pandaman.view.mine.activity

import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import kotlinx.android.synthetic.main.app_set.*

class AppSet : BaseLoadNoPresenterActivity() {

    override fun getActivityLayoutId() = R.layout.app_set
    override fun initMyTitle() = CommonUtils.setupSimpleTitleBar("系统设置", customTitle)
    override fun initData() {
        menuEditData.setOnClickListener { AppNavigator.openEditData(mContext) }
        // 支付密码
        menuChangePayPwd.setOnClickListener { AppNavigator.openPwdPage(mContext, 1) }
        menuChangeLoginPwd.setOnClickListener { AppNavigator.openPwdPage(mContext, 0) }
    }

    // Returning null means the base activity gets no loading frame for this screen.
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }
}
