/*
 * Sets up MultiBean rows with a review-item delegate and a review-footer delegate, registered on
 * one content adapter that a MyEmptyAdapter wraps; both adapters are exposed to the caller.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter
import com.nordefen.pandaman.adapter.delegate.ReviewFooterItemDelegate
import com.nordefen.pandaman.adapter.delegate.ReviewItemDelegate
import com.nordefen.pandaman.bean.MultiBean
import java.util.ArrayList

class ReviewMultiAdapter(context: Context, datas: ArrayList<MultiBean>, onNext: (String, String) -> Unit) {
    private val myContentAdapter = MyMultiItemTypeAdapter<MultiBean>(context, datas)
    private val myAdapter = MyEmptyAdapter<MultiBean>(myContentAdapter)

    init {
        // Both delegates receive the same two-String onNext function, so either row type can
        // invoke the caller's callback.
        myContentAdapter.addItemViewDelegate(ReviewItemDelegate(context,myContentAdapter,onNext))
        myContentAdapter.addItemViewDelegate(ReviewFooterItemDelegate(context,myContentAdapter,onNext))
    }

    fun getAdapter(): MyEmptyAdapter<MultiBean> {
        return myAdapter
    }

    fun getContentAdapter(): MyMultiItemTypeAdapter<MultiBean> {
        return myContentAdapter
    }
}
