package com.nordefen.pandaman.weight.pop

/** The screenshot share popup is [ShareImagePopup]. */
typealias PopupCommonShare = ShareImagePopup
