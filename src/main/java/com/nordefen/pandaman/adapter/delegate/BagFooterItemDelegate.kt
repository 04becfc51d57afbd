/*
 * Renders rows of item type 102 with bag_footer_item; BagItemDelegate does the matching and binds
 * nothing.
 */
package com.nordefen.pandaman.adapter.delegate

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MultiBean
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter

/** The footer row closing a wallet record list. */
class BagFooterItemDelegate(context: Context, adapter: MyMultiItemTypeAdapter<MultiBean>) :
    BagItemDelegate(R.layout.bag_footer_item, TYPE) {
    companion object {
        /**
         * Differs from the header, content and empty types, so those delegates never match these
         * rows.
         */
        const val TYPE = 102
    }
}
