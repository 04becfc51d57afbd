/*
 * Renders rows of item type 101 with bag_content_item; BagItemDelegate does the matching and binds
 * nothing.
 */
package com.nordefen.pandaman.adapter.delegate

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MultiBean
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter

/** A record row of a wallet record list. */
class BagContentItemDelegate(context: Context, adapter: MyMultiItemTypeAdapter<MultiBean>) :
    BagItemDelegate(R.layout.bag_content_item, TYPE) {
    companion object {
        /**
         * Differs from the header, footer and empty types, so those delegates never match these
         * rows.
         */
        const val TYPE = 101
    }
}
