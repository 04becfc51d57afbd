package com.nordefen.pandaman.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.SearchResultBean
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.NetParamsUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchResultAdapter(
    mContext: Context,
    data: ArrayList<SearchResultBean>
) : CommonAdapter<SearchResultBean>(mContext, R.layout.search_result_item, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, bean: SearchResultBean, position: Int) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvState: TextView = holder.getView(R.id.tvState)
        tvName.text = bean.name + " " + bean.url
        tvState.text = "复制"
        tvState.setTextColor(Color.parseColor("#41B322"))
        // Both click listeners are replaced on every convert, so a recycled row always acts on the
        // bean it currently shows.
        tvState.setOnClickListener {
            NetParamsUtil.copyToClipboard(mContext, bean.url)
            ToastUtils.showShort("复制成功")
        }
        holder.itemView.setOnClickListener {
            AppNavigator.navigator.openWebPage(mContext,bean.name,bean.url)
        }
    }
}
