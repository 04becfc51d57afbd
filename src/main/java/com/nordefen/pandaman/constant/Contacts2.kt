package com.nordefen.pandaman.constant

import com.nordefen.pandaman.util.LocalDataUtil

object Contacts2 {
    /** The update info on the configured host, at the path of [RefreshConfig.updateInfoUrl]. */
    val UPDATE_URL: String
        get() = LocalDataUtil.getInstance().hostUrl + "android/update/getUpdateInfo"
}
