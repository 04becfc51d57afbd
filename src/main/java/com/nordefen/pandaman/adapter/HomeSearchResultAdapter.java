/*
 * Shows search results with an image, a name, a heat label, the link and the jys text. When a row
 * is clicked, it opens a screen chosen by the result's type string. Types 1 to 5 each go to their
 * own AppNavigator call, 6 to 9 share one typed detail call, and any other type does nothing.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.HomeSearchResultBean;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeSearchResultAdapter extends MyBaseAdapter<HomeSearchResultBean> {

    public HomeSearchResultAdapter(Context context, int layoutId, List<HomeSearchResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeSearchResultBean o, int i) {
        super.convert(holder, o, i);
        // Declared final so the click listener can read the bean bound to this row.
        final HomeSearchResultBean bean = o;
        GlideUtil.loadImage(mContext, holder.<ImageView>getView(R.id.img_abj), bean.getImg(), false, 3, R.mipmap.ic_user_head2, R.mipmap.ic_user_head2);
        holder.setText(R.id.tv_obj, bean.getName());
        // The raw hot value follows the 热度 label with no separator, e.g. hot 52 shows 热度52.
        holder.setText(R.id.tv_heat, "热度" + bean.getHot());
        holder.setText(R.id.tv_addr, bean.getLink());
        holder.setText(R.id.tv_line_addr, bean.getJys());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 按结果类型跳转到对应页面
                switch (bean.getType()) {
                    case "1":
                        // Types 1 and 3 open the same detail call, with 0 and 2 as its last
                        // argument.
                        AppNavigator.INSTANCE.openDetail(mContext, bean.getDetailsId(), 0);
                        break;
                    case "2":
                        // Type 2 opens the link in a web page titled 详情 (details) instead of an
                        // app screen.
                        AppNavigator.INSTANCE.openWebPage(mContext, "详情", bean.getLink());
                        break;
                    case "3":
                        AppNavigator.INSTANCE.openDetail(mContext, bean.getDetailsId(), 2);
                        break;
                    case "4":
                        AppNavigator.INSTANCE.openDetailPage(mContext, bean.getDetailsId());
                        break;
                    case "5":
                        AppNavigator.INSTANCE.openItemDetail(mContext, bean.getDetailsId(), 0);
                        break;
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                        // The type string is passed on unchanged, so this one call receives 6, 7,
                        // 8 or 9 as given.
                        AppNavigator.INSTANCE.openTypedDetail(mContext, bean.getType(), bean.getDetailsId(), true);
                        break;
                }
            }
        });
    }
}
