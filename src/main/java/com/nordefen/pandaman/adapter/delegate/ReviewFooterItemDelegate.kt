/*
 * Binds the ReviewTransactionBean rows of a multi-type list into review_footer_item and turns a
 * tap into an onNext call with that row's ids.
 */
package com.nordefen.pandaman.adapter.delegate

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MultiBean
import com.nordefen.pandaman.bean.ReviewTransactionBean
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * An exchange review: the exchange's name, website and other notes. A tap hands its sortId and id
 * to onNext.
 */
class ReviewFooterItemDelegate(
    context: Context,
    adapter: MyMultiItemTypeAdapter<MultiBean>,
    private val onNext: (String, String) -> Unit
) : ItemViewDelegate<MultiBean> {

    override fun getItemViewLayoutId() = R.layout.review_footer_item

    /**
     * Chosen by the bean's class rather than its itemType, so the item type the bean was built
     * with plays no part here.
     */
    override fun isForViewType(item: MultiBean, position: Int) = item is ReviewTransactionBean

    override fun convert(holder: ViewHolder, t: MultiBean, position: Int) {
        // When data is null nothing is set, so a recycled view keeps its previous row's texts and
        // click listener.
        val data = (t as ReviewTransactionBean).data ?: return
        holder.setText(R.id.tvName, data.jysName)
        holder.setText(R.id.tvContent, data.website)
        holder.setText(R.id.tv_other, data.noSamll)
        holder.convertView.setOnClickListener { onNext(data.sortId, data.id) }
    }
}
