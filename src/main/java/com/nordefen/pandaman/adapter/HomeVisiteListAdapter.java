/*
 * Binds one ranked invitation row per bean: name, invitation count, member count, avatar and a
 * rank marker. The order of the supplied list is the ranking shown, since the rank comes only from
 * adapter position. The first three positions show a medal drawable instead of a number, and every
 * later row shows its 1-based rank as text.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.HomeInviteListBean;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeVisiteListAdapter extends MyBaseAdapter<HomeInviteListBean> {

    public HomeVisiteListAdapter(Context context, int layoutId, List<HomeInviteListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convertItem(ViewHolder holder, HomeInviteListBean bean, int position) {
        super.convertItem(holder, bean, position);
        holder.setText(R.id.tv_name, bean.getUsername());
        holder.setText(R.id.tv_visite_num, bean.getInvitationNum());
        holder.setText(R.id.tv_account, bean.getMemberNum());
        // ic_user_head3 is passed for both fallback images, so a missing or failed avatar shows
        // the default head.
        GlideUtil.loadImage(mContext, holder.getView(R.id.img_head)
                , bean.getAvatar(), true, 0, R.mipmap.ic_user_head3, R.mipmap.ic_user_head3);
        TextView textView = holder.getView(R.id.tv_ranking);
        // Position 0, 1 and 2 get the no1, no2 and no3 drawables and blank text, so only the medal
        // is visible.
        if (position == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_no1, 0, 0, 0);
            textView.setText("");
        } else if (position == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_no2, 0, 0, 0);
            textView.setText("");
        } else if (position == 2) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_no3, 0, 0, 0);
            textView.setText("");
        } else {
            // Clearing the drawable matters because recycled rows may still carry a medal;
            // position 3 shows "4".
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.setText(R.id.tv_ranking, String.valueOf(position + 1));
        }
    }
}
