package com.nordefen.pandaman.weight.pop

import android.content.Context
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.nordefen.pandaman.R

/**
 * The yes/no question of the confirm popups (title and tip set by the caller): cancel closes it,
 * confirm closes it and runs onConfirm.
 */
internal fun confirmTipPopup(context: Context, onConfirm: () -> Unit) =
    CommonCustomPopup(context, R.layout.popup_common_tip).apply {
        setClickListener(R.id.txt_cencel) { dismiss() }
        setClickListener(R.id.txt_center) {
            dismiss()
            onConfirm()
        }
    }
