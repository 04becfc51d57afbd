/*
 * Binds the ReviewRecommendBean rows of a multi-type list into review_item and reports a tap
 * through onNext with that row's ids.
 */
package com.nordefen.pandaman.adapter.delegate

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.MultiBean
import com.nordefen.pandaman.bean.ReviewRecommendBean
import com.zenvonix.guatuancheng.weight.MyMultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A review card: name and content. A tap hands its sortId and id to onNext.
 */
class ReviewItemDelegate(
    context: Context,
    adapter: MyMultiItemTypeAdapter<MultiBean>,
    private val onNext: (String, String) -> Unit
) : ItemViewDelegate<MultiBean> {

    override fun getItemViewLayoutId() = R.layout.review_item

    /**
     * Matched by class, not by itemType, so every ReviewRecommendBean lands here whatever item
     * type it carries.
     */
    override fun isForViewType(item: MultiBean, position: Int) = item is ReviewRecommendBean

    override fun convert(holder: ViewHolder, t: MultiBean, position: Int) {
        val data = (t as ReviewRecommendBean).data ?: return
        holder.setText(R.id.tvName, data.name)
        holder.setText(R.id.tvContent, data.content)
        // The listener is set anew on every bind, so a recycled view reports the ids of the row it
        // now shows.
        holder.convertView.setOnClickListener { onNext(data.sortId, data.id) }
    }
}
