package com.nordefen.pandaman.constant

object Constants {
    /** The member state, read from Java as `Constants.vipTypes.getVipTypes()`. */
    @JvmField
    val vipTypes = VipStatus
}
