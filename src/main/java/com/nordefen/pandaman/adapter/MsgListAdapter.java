/*
 * Binds each message row with title, time, status text and content, colouring the status by state.
 * Tapping a row opens the message detail through AppNavigator using the bean's detailsId.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.MsgListBean;
import com.nordefen.pandaman.util.AppNavigator;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MsgListAdapter extends MyBaseAdapter<MsgListBean> {

    public MsgListAdapter(Context context, int layoutId, List<MsgListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convertItem(ViewHolder holder, final MsgListBean bean, int position) {
        super.convertItem(holder, bean, position);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_date, bean.getTime());
        holder.setText(R.id.tv_status, bean.getStateStr());
        // Only state 1 gets smallContextGray; every other value, including 0, gets redTagColor.
        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(bean.getState() == 1 ? R.color.smallContextGray : R.color.redTagColor));
        holder.setText(R.id.tv_content, bean.getContent());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // detailsId, rather than any other id on the bean, selects the detail to open.
                    AppNavigator.instance.openMessageDetail(mContext, bean.getDetailsId());
            }
        });
    }
}
