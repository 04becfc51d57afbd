/*
 * Lists project service contacts, one per row, with a name, a WeChat customer number and a copy
 * button. A divider under each row is hidden on the last one. The button puts the shown number on
 * the clipboard and shows a short toast.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.flyco.roundview.RoundTextView
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.ProjectServiceBean
import com.nordefen.pandaman.util.NetParamsUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ProjectServiceAdapter(mContext:Context, data: ArrayList<ProjectServiceBean>):CommonAdapter<ProjectServiceBean>(mContext,R.layout.project_service_item,data) {
    override fun convert(holder: ViewHolder, bean: ProjectServiceBean, position: Int) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvWxNum: TextView = holder.getView(R.id.tvWxNum)
        val tvCopy: RoundTextView = holder.getView(R.id.tvCopy)

        tvName.text = bean.name
        tvWxNum.text = bean.wxCustomerNum

        val tvDivide: TextView = holder.getView(R.id.tvDivide)

        // the last item shows no divider
        if(position == datas.size  - 1){
            tvDivide.setVisibility(View.GONE)
        }else{
            tvDivide.setVisibility(View.VISIBLE)
        }

        tvCopy.setOnClickListener {
            ToastUtils.showShort("复制成功")
            // Copies the text on screen at tap time, which is this row's wxCustomerNum. The toast
            // is shown before the copy runs.
            NetParamsUtil.copyToClipboard(mContext,tvWxNum.text.toString())
        }

    }
}
