package com.zenvonix.wt.projectbaselib.constant

object AppConst {
    /** SharedPreferences file of the guide pages. */
    const val spName = "app_guide"

    /** Key of the app version code whose guide was seen. */
    const val version = "version"

    /** Intent extra: the drawable ids of the guide pictures. */
    const val picturesKey = "pictures"
}
