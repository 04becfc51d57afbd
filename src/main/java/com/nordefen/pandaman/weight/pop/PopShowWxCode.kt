package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.nordefen.pandaman.R
import com.nordefen.pandaman.util.GlideUtil

/**
 * Shows a WeChat QR code image large; a tap anywhere closes it.
 */
class PopShowWxCode(var context: Context, var onNext: ((Int) -> Unit)?) {
    private val mCommonCustomPopup = CommonCustomPopup(context, R.layout.popup_show_single_img)

    init {
        mCommonCustomPopup.setClickListener(R.id.frame_popup) { mCommonCustomPopup.dismiss() }
    }

    /** url: the image of the code. */
    fun setData(url: String) {
        GlideUtil.loadPlainImage(context, mCommonCustomPopup.findView(R.id.img_big), url)
    }

    fun show(v: View) {
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }
}
