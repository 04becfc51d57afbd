package com.zenvonix.commonlib.weight

/** The tip popup is [CommonTipHolder]. */
typealias CommonTipPopup = CommonTipHolder
