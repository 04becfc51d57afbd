/*
 * Binds each help entry's question into the title view and its answer into the content view. Rows
 * get no click handling.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.HelpListBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HelpListAdapter extends MyBaseAdapter<HelpListBean> {

    public HelpListAdapter(Context context, int layoutId, List<HelpListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HelpListBean o, int i) {
        super.convert(holder, o, i);
        HelpListBean bean = o;
        holder.setText(R.id.tv_title, bean.getQuestion());
        holder.setText(R.id.tv_content, bean.getAnswer());
    }
}
