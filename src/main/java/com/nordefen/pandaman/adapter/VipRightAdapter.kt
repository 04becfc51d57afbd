package com.nordefen.pandaman.adapter

import android.content.Context
import com.nordefen.pandaman.R
import com.nordefen.pandaman.util.GlideUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The pictures of a VIP type's benefits, one image url per cell.
 */
class VipRightAdapter(mContext: Context, data: ArrayList<String>) :
    CommonAdapter<String>(mContext, R.layout.vip_right_item, data) {
    override fun convert(holder: ViewHolder, url: String, position: Int) {
        GlideUtil.loadPlainImage(mContext, holder.getView(R.id.imgPic), url)
    }
}
