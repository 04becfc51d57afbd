/*
 * Renders rows of item type 100 with bag_header_item; BagItemDelegate does the matching and binds
 * nothing.
 */
package com.nordefen.pandaman.adapter.delegate

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MultiBean
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter

/** The header row of a wallet record list. */
class BagHeaderItemDelegate(context: Context, adapter: MyMultiItemTypeAdapter<MultiBean>) :
    BagItemDelegate(R.layout.bag_header_item, TYPE) {
    companion object {
        /**
         * Differs from the content, footer and empty types, so those delegates never match these
         * rows.
         */
        const val TYPE = 100
    }
}
