package com.nordefen.pandaman.constant

import com.nordefen.pandaman.bean.VipTypeBean

/** The member state BecomeVip last loaded: member id (-1 for none), expiry and the member types. */
object VipStatus {
    var memberId = -1
    var endTime = ""
    var vipTypes = ArrayList<VipTypeBean>()
}
