package com.nordefen.pandaman.adapter.delegate

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MultiBean
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter

/** The row a wallet record list shows when it has no records. */
class BagEmptyItemDelegate(context: Context, adapter: MyMultiItemTypeAdapter<MultiBean>) :
    BagItemDelegate(R.layout.bag_empty_item, TYPE) {
    companion object {
        const val TYPE = 103
    }
}
