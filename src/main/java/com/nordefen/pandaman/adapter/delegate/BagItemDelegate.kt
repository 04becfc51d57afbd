package com.nordefen.pandaman.adapter.delegate

import com.nordefen.pandaman.bean.MultiBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A row of the wallet record lists (MiddleLoadContent): it draws the rows of one item type with
 * its layout; those rows carry no fields to bind.
 */
abstract class BagItemDelegate(private val layoutId: Int, private val itemType: Int) : ItemViewDelegate<MultiBean> {

    override fun getItemViewLayoutId() = layoutId

    override fun isForViewType(item: MultiBean, position: Int) = item.itemType == itemType

    override fun convert(holder: ViewHolder, t: MultiBean, position: Int) {
    }
}
