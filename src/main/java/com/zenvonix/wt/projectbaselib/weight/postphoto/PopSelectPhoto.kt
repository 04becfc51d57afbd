/*
 * Offers a bottom popup, built from pop_select_photo, with camera, album and cancel choices. The
 * click listeners are wired once in init. Camera reports 0 and album reports 1 through onNext, and
 * then the popup closes. show places it at the bottom relative to the given view.
 */
package com.zenvonix.wt.projectbaselib.weight.postphoto

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.flyco.roundview.RoundLinearLayout
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.zenvonix.wt.projectbaselib.R

class PopSelectPhoto(
    var context: Context,
    var onNext: ((type: Int) -> Unit)?,
) {
    var mList = ArrayList<String>()
    private var mCommonCustomPopup = CommonCustomPopup(
        context,
        R.layout.pop_select_photo
    ).setIsOutSideTouch(false)


    init {
        // When onNext is null, the tap still closes the popup but reports nothing.
        mCommonCustomPopup.findView<RelativeLayout>(R.id.take_photo).setOnClickListener {
            //相机
            onNext?.invoke(0)
            mCommonCustomPopup.dismiss()
        }
        mCommonCustomPopup.findView<RelativeLayout>(R.id.rlPhotoAlbum).setOnClickListener {
            //相册
            onNext?.invoke(1)
            mCommonCustomPopup.dismiss()
        }
        // Cancel only closes the popup and never calls onNext, so the caller gets no choice.
        mCommonCustomPopup.findView<RoundLinearLayout>(R.id.llCancel).setOnClickListener {
            mCommonCustomPopup.dismiss()
        }
    }

    fun show(v: View) {

        mCommonCustomPopup.showAtLocation(v, Gravity.BOTTOM)
    }
}
