/*
 * Fills each invitation-reward row with the invited user's name, the bean's ready-made validity
 * text, the reward value and an avatar. No formatting happens here, so all wording comes from the
 * bean.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.InvisitRewardListBean;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InvisitRewardAdapter extends MyBaseAdapter<InvisitRewardListBean> {

    public InvisitRewardAdapter(Context context, int layoutId, List<InvisitRewardListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convertItem(ViewHolder holder, InvisitRewardListBean bean, int position) {
        super.convertItem(holder, bean, position);
        holder.setText(R.id.tv_name, bean.getUserName());
        holder.setText(R.id.tv_isrvaild, bean.getIsRealStr());
        holder.setText(R.id.tv_reward, bean.getInvitationReward());
        // ic_user_head3 is passed for both fallback images, so a missing or failed avatar shows
        // the default head.
        GlideUtil.loadImage(mContext, holder.getView(R.id.img_head)
                , bean.getAvatar(), true, 0, R.mipmap.ic_user_head3, R.mipmap.ic_user_head3);
    }
}
