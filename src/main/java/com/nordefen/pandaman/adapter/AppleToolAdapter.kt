/*
 * Binds AppleToolBean rows into a RecyclerView, showing each bean's name and password. Each row
 * has a copy button that puts the row's name on the clipboard.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.flyco.roundview.RoundTextView
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.AppleToolBean
import com.nordefen.pandaman.util.NetParamsUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class AppleToolAdapter(mContext: Context, data: ArrayList<AppleToolBean>) :
    CommonAdapter<AppleToolBean>(mContext, R.layout.apple_tool_item, data) {
    override fun convert(holder: ViewHolder, bean: AppleToolBean, position: Int) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvWxNum = holder.getView<TextView>(R.id.tvWxNum)
        val tvCopy = holder.getView<RoundTextView>(R.id.tvCopy)
        tvName.text = bean.name
        tvWxNum.text = bean.password
        val tvDivide = holder.getView<TextView>(R.id.tvDivide)
        // The divider is hidden only on the final row, so the list ends without a trailing line.
        if (position == datas.size - 1) {
            tvDivide.visibility = View.GONE
        } else {
            tvDivide.visibility = View.VISIBLE
        }
        tvCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ToastUtils.showShort("复制成功")
                // This copies tvName's text, which is bean.name, not the password shown in
                // tvWxNum. The toast is shown before the copy call runs.
                NetParamsUtil.copyToClipboard(mContext, tvName.text.toString())
            }
        })
    }
}
