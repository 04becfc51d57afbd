/*
 * Binds each SmallMsgBean to a small_msg_item row, filling the avatar, name, time and reason, and
 * making the release button open the sender's profile. The look-more link shows a shared
 * pay-password popup, and once a 6-digit entry completes it shows a toast and opens the detail
 * screen for the bean's id.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.base.BaseActivity
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.SmallMsgBean
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.weight.pop.PopPayPwd
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList

class SmallMsgAdapter(var context: Context,data: ArrayList<SmallMsgBean>) :
    CommonAdapter<SmallMsgBean>(context,R.layout.small_msg_item,data) {
    /**
     * Every row reuses this one popup; the cast requires the given context to be a BaseActivity,
     * otherwise construction throws ClassCastException.
     */
    var popPay = PopPayPwd<BaseActivity<*>>( context as BaseActivity<*>) { }

    override fun convert(holder: ViewHolder, bean: SmallMsgBean, position: Int) {
        val imgFace = holder.getView<ImageView>(R.id.imgFace)
        val tvLookMore = holder.getView<TextView>(R.id.tvLookMore)
        GlideUtil.loadAvatar(mContext,imgFace,bean.avatar)
        holder.setText(R.id.tvNickName,bean.userName)// 用户名
        holder.setText(R.id.tvTime,bean.createData)
        holder.setText(R.id.tvMsg,bean.reason)
        holder.setVisible(R.id.imgRecommend,true)
        holder.getView<RoundTextView>(R.id.rtRelease).setOnClickListener {
            AppNavigator.openUserProfile(mContext, bean.userId)
        }

        // tvLookMore
        tvLookMore.setOnClickListener {
            // 6 位密码，输入完成后提示并打开详情
            popPay.show(tvLookMore, 6) {
                ToastUtils.showShort("密码输入完成")
                AppNavigator.openSmallMsgDetail(mContext, bean.id)
            }
        }
    }


}
