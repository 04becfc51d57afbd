/*
 * Builds a list adapter for MultiBean rows from four item delegates (header, footer, content and
 * empty), all registered on one shared content adapter that is also wrapped in a MyEmptyAdapter.
 * Callers attach the wrapper from getAdapter to the list, and use getContentAdapter when they need
 * the inner adapter.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter
import com.nordefen.pandaman.adapter.delegate.BagContentItemDelegate
import com.nordefen.pandaman.adapter.delegate.BagEmptyItemDelegate
import com.nordefen.pandaman.adapter.delegate.BagFooterItemDelegate
import com.nordefen.pandaman.adapter.delegate.BagHeaderItemDelegate
import com.nordefen.pandaman.bean.MultiBean
import java.util.ArrayList

class BagMiddleMultiAdapter (context: Context, datas: ArrayList<MultiBean>){
    private val myContentAdapter = MyMultiItemTypeAdapter<MultiBean>(context, datas)
    /**
     * Property initializers run before the init block, so this wrapper holds the same instance
     * that the delegates are added to below.
     */
    private val myAdapter = MyEmptyAdapter<MultiBean>(myContentAdapter)

    init {
        myContentAdapter.addItemViewDelegate(BagHeaderItemDelegate(context,myContentAdapter))
        myContentAdapter.addItemViewDelegate(BagFooterItemDelegate(context,myContentAdapter))
        myContentAdapter.addItemViewDelegate(BagContentItemDelegate(context,myContentAdapter))
        myContentAdapter.addItemViewDelegate(BagEmptyItemDelegate(context,myContentAdapter))
    }

    fun getAdapter():MyEmptyAdapter<MultiBean>{
        return myAdapter
    }

    fun getContentAdapter():MyMultiItemTypeAdapter<MultiBean>{
        return myContentAdapter
    }
}
