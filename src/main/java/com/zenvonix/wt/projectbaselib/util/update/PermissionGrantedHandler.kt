/*
 * Permission-granted callback with an empty body; granting needs no extra handling.
 */
package com.zenvonix.wt.projectbaselib.util.update

import com.zenvonix.commonlib.util.PermissionUtils.PermissionGrantedCallback

object PermissionGrantedHandler : PermissionGrantedCallback {
    override fun onPermissionGranted() {

    }

}
