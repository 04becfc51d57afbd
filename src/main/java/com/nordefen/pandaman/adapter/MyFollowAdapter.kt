/*
 * Binds UserBean rows into my_follow_item views. The name, rank and tvTel text views get fixed
 * literal strings, so every row shows the same text whatever the bean holds.
 */
package com.nordefen.pandaman.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.nordefen.pandaman.R
import com.nordefen.pandaman.bean.UserBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MyFollowAdapter(mContext: Context, data: ArrayList<UserBean>): CommonAdapter<UserBean>(mContext,R.layout.my_follow_item,data) {
    override fun convert(holder: ViewHolder, bean: UserBean, position: Int) {
        val imgFace: ImageView = holder.getView(R.id.imgFace)
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvRankLv: TextView = holder.getView(R.id.tvRankLv)
        val ivRank: ImageView = holder.getView(R.id.imgRank)
        val tvCompany: TextView = holder.getView(R.id.tvTel)

        // None of these three values reads from bean; position is also unused.
        tvName.text = "1"
        tvRankLv.text = "2"
        tvCompany.text = "188501"




    }
}
