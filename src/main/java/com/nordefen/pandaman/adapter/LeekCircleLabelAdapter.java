/*
 * Renders topic labels as "#label" and, on tap, opens the topic page through AppNavigator with the
 * label's id and name. bindItemAt lets code that holds a plain RecyclerView.ViewHolder reuse the
 * same binding by wrapping its itemView.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.LeekCircleLableBean;
import com.nordefen.pandaman.util.AppNavigator;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LeekCircleLabelAdapter extends MyBaseAdapter<LeekCircleLableBean> {

    public LeekCircleLabelAdapter(Context context, int layoutId, List<LeekCircleLableBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convertItem(ViewHolder holder, final LeekCircleLableBean bean, int position) {
        super.convertItem(holder, bean, position);
        // A label "stocks" shows as "#stocks".
        holder.setText(R.id.tv_label, "#" + bean.getLabel());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.instance.openLabelTopic(mContext, bean.getId(), bean.getLabel());
            }
        });
    }


    /**
     * Wraps the holder's itemView in the library ViewHolder and runs the normal convertItem on the
     * bean at postion, so text and click action match regular binding; postion must lie within the
     * data list.
     */
    public void bindItemAt(RecyclerView.ViewHolder holder, int postion) {
        ViewHolder help = new ViewHolder(mContext, holder.itemView);
        LeekCircleLableBean bean = getData().get(postion);
        convertItem(help, bean, postion);
    }
}
