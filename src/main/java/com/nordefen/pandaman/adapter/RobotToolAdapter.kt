package com.nordefen.pandaman.adapter

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.RobotToolBean
import com.nordefen.pandaman.util.NetParamsUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A robot tool per row: its name and its link, which the copy button copies. Same row as the
 * Apple-ID tools.
 */
class RobotToolAdapter(mContext: Context, data: ArrayList<RobotToolBean>) :
    CommonAdapter<RobotToolBean>(mContext, R.layout.apple_tool_item, data) {
    override fun convert(holder: ViewHolder, bean: RobotToolBean, position: Int) {
        holder.setText(R.id.tvName, bean.name)
        holder.setText(R.id.tvWxNum, bean.url)
        // Recycled rows keep their state, so both cases are set.
        holder.setVisible(R.id.tvDivide, position != datas.size - 1)
        holder.setOnClickListener(R.id.tvCopy) {
            ToastUtils.showShort("复制成功")
            NetParamsUtil.copyToClipboard(mContext, bean.url)
        }
    }
}
