package com.nordefen.pandaman.weight

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.nordefen.pandaman.adapter.BagMiddleMultiAdapter
import com.nordefen.pandaman.adapter.delegate.BagEmptyItemDelegate
import com.nordefen.pandaman.adapter.delegate.BagFooterItemDelegate
import com.nordefen.pandaman.adapter.delegate.BagHeaderItemDelegate
import com.nordefen.pandaman.bean.MultiBean

/**
 * A wallet's record list: a header row, the records (or an empty row when there are none) and a
 * footer row.
 */
class MiddleLoadContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
    }

    /**
     * type names the wallet list (0–9); every list is drawn alike. The list is copied.
     */
    fun setData(type: Int, list: ArrayList<MultiBean>) {
        val rows = ArrayList<MultiBean>()
        rows.add(MultiBean(BagHeaderItemDelegate.TYPE))
        if (list.isEmpty()) rows.add(MultiBean(BagEmptyItemDelegate.TYPE)) else rows.addAll(list)
        rows.add(MultiBean(BagFooterItemDelegate.TYPE))
        adapter = BagMiddleMultiAdapter(context, rows).getAdapter()
    }
}
