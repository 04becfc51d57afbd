/*
 * A payment-method picker popup that builds its view from a layout, pairs each option row with its
 * check image in two index-aligned lists, and keeps the chosen row's view id in nowSelectId.
 * Tapping a row moves the check mark and updates that id. Tapping the pay button dismisses the
 * popup and passes the id to onNext.
 */
package com.nordefen.pandaman.weight.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.nordefen.pandaman.R

class PayPopup(var context: Context, var onNext: ((id: Int) -> Unit)?) {
    private var mCommonCustomPopup: CommonCustomPopup
    /**
     * Holds a row's view id, not a list index, and stays 0 if no row was visible when the popup
     * was built.
     */
    var nowSelectId = 0
    private var rtPay: RoundTextView
    private var llPayWx: LinearLayout
    private var llPayZ: LinearLayout
    private var imgZ: ImageView
    private var imgWx: ImageView
    var payList: ArrayList<LinearLayout>
    var choiceList: ArrayList<ImageView>
    /**
     * Only the image at index2 gets pay_c_2 and the rest get pay_c_1, so with index2 = 1 imgWx is
     * unchecked and imgZ is checked.
     */
    private fun changeSelect(index2: Int, id: Int) {
        nowSelectId = id
        choiceList.forEachIndexed { index, imageView ->
            if (index == index2) {
                imageView.setImageResource(R.mipmap.pay_c_2)
            } else {
                imageView.setImageResource(R.mipmap.pay_c_1)
            }
        }
    }

    init {
        mCommonCustomPopup = CommonCustomPopup(context, R.layout.pop_pay).setOutsideTouchable2(false)
            .setDimBackground(false)
            .setIsMatchContent(false)
        payList = ArrayList()
        choiceList = ArrayList()
        // Tapping the background closes the popup without calling onNext.
        mCommonCustomPopup.getView<View>(R.id.bg).setOnClickListener {
            mCommonCustomPopup.dismiss()
        }
        rtPay = mCommonCustomPopup.getView(R.id.rtPay)
        llPayWx = mCommonCustomPopup.getView(R.id.llPayWx)
        llPayZ = mCommonCustomPopup.getView(R.id.llPayZ)
        imgZ = mCommonCustomPopup.getView(R.id.imgZ)
        imgWx = mCommonCustomPopup.getView(R.id.imgWx)
        choiceList.clear()
        payList.clear()
        // Adding in this order keeps payList and choiceList aligned by index, which changeSelect
        // depends on.
        payList.add(llPayWx)
        choiceList.add(imgWx)
        payList.add(llPayZ)
        choiceList.add(imgZ)
        var defaultSelectSetOk = false

        // The first visible pay option is selected by default
        payList.forEachIndexed { index, linearLayout ->
            if (linearLayout.visibility == View.VISIBLE && !defaultSelectSetOk) {
                defaultSelectSetOk = true
                changeSelect(index, linearLayout.id)
            }
            // Each row gets a listener here whether or not it is visible.
            linearLayout.setOnClickListener {
                changeSelect(index, it.id)
            }
        }
        rtPay.setOnClickListener {
            LogUtils.d(nowSelectId)
            mCommonCustomPopup.dismiss()
            // When onNext is null the choice is not reported anywhere.
            onNext?.invoke(nowSelectId)
        }
    }

    fun setData(list: ArrayList<String>) {

    }

    fun show(v: View) {
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)
    }
}
