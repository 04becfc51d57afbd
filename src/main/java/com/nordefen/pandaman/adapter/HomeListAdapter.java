/*
 * Adapter for home invite entries that binds nothing of its own: convert only calls the base
 * implementation, so each row shows its layout as inflated.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.bean.HomeInviteListBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeListAdapter extends MyBaseAdapter<HomeInviteListBean> {
    public HomeListAdapter(Context context, int layoutId, List<HomeInviteListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeInviteListBean o, int i) {
        super.convert(holder, o, i);
    }
}
