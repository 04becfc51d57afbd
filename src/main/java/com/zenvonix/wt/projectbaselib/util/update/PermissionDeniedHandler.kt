/*
 * Shows a short toast saying updates need this permission when it is denied.
 */
package com.zenvonix.wt.projectbaselib.util.update

import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.util.PermissionUtils.PermissionDeniedCallback

object PermissionDeniedHandler : PermissionDeniedCallback {
    override fun onPermissionDenied() {
        ToastUtils.showShort("拒绝本权限将无法使用APP更新功能")
    }

}
