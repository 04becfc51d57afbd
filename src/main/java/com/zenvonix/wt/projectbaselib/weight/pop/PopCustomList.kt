/*
 * Shows a popup, anchored to the bottom of a given view, that lists strings in a RecyclerView.
 * Tapping a row passes its string to onNext, if set, and dismisses the popup, while the cancel
 * button only dismisses it. The adapter holds the mList reference, so show refills that same list
 * instead of replacing it.
 */
package com.zenvonix.wt.projectbaselib.weight.pop

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import com.flyco.roundview.RoundLinearLayout
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.zenvonix.wt.projectbaselib.R
import com.zenvonix.wt.projectbaselib.adapter.PopCustomListAdapter

class PopCustomList(var context: Context, var onNext: ((String) -> Unit)?) {

    private var mCommonCustomPopup: CommonCustomPopup = CommonCustomPopup(context, R.layout.pop_custom_rec).setIsOutSideTouch(false)


    var mList = ArrayList<String>()
    var mAdapter: PopCustomListAdapter

    init {

        /*取消*/
        mCommonCustomPopup.findView<RoundLinearLayout>(R.id.llCancel).setOnClickListener { mCommonCustomPopup.dismiss() }
        mAdapter = PopCustomListAdapter(context, mList) {
            onNext?.invoke(it)
            mCommonCustomPopup.dismiss()
        }

        mCommonCustomPopup.findView<RecyclerView>(R.id.rvCustom).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

    }

    fun show(v: View, list: ArrayList<String>) {
        // Clearing and re-adding keeps the list instance the adapter was built with; assigning a
        // new list would leave the adapter showing the old rows.
        mList.clear()
        mList.addAll(list)
        mAdapter.notifyDataSetChanged()
        mCommonCustomPopup.showAtLocation(v, Gravity.BOTTOM)
    }
}
