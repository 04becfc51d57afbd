/*
 * Wraps a centred, non-dimming CommonCustomPopup built from pop_become_vip, whose two clickable
 * areas both close it. Callers build it once, then call show with an anchor view.
 */
package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.nordefen.pandaman.R
import com.nordefen.pandaman.util.AppNavigator

class PopBecomeVip(
        var context: Context,
        var onNext: ((Int) -> Unit)?
){


    private var mCommonCustomPopup: CommonCustomPopup

    init{
        mCommonCustomPopup = CommonCustomPopup(context, R.layout.pop_become_vip)
                .setOutsideTouchable2(false)
                .setDimBackground(false)
                .setIsMatchContent(false)
        // Tapping the background area closes the popup and passes 0 to onNext; if onNext is null,
        // the tap only closes it.
        mCommonCustomPopup.findView<View>(R.id.bg).setOnClickListener {
            mCommonCustomPopup.dismiss()
            onNext?.invoke(0)
        }
        // The VIP area closes the popup and opens the VIP screen instead of calling onNext.
        mCommonCustomPopup.findView<View>(R.id.rl_vip).setOnClickListener {
            mCommonCustomPopup.dismiss()
            AppNavigator.openVip(context)
        }

    }


    /**
     * The anchor view v is used only to reach its window; the popup is centred there.
     */
    fun show(v: View){
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }

    fun setData(list: ArrayList<String>) {

    }
}
