/*
 * Renders RankingListBean rows in one of several layouts picked by an int type fixed at
 * construction. The same switch on mType runs twice: once in convert to fill the name, status,
 * date and "other" views, and once in the row click handler to decide where to navigate. Types 0
 * and 2 open an ad detail page, type 1 opens the bean's website in a web view, type 4 opens a
 * prophecy detail, and type 3 fills only the name and does nothing on click.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.RankingListBean;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.CommonUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RankingType1Adapter extends MyBaseAdapter<RankingListBean> {

    /**
     * Must be one of the switch cases 0 to 4. Any other value leaves only tv_name set and makes
     * clicks do nothing.
     */
    private int mType = 0;

    public RankingType1Adapter(Context context, int layoutId, List<RankingListBean> dataList, int type) {
        super(context, layoutId, dataList);
        this.mType = type;
    }

    @Override
    protected void convert(ViewHolder holder, RankingListBean dataBean, int position) {
        super.convert(holder, dataBean, position);

        // Default name; types 1, 2 and 4 overwrite it below with their own field.
        holder.setText(R.id.tv_name, dataBean.getAdName());

        switch (mType) {
            case 0:
                holder.setText(R.id.tv_status, dataBean.getAdState());
                // Status colour by exact text: "上线中" gives tvRed2, "私募中" gives tvGreen2, and every
                // other state gives tvYellow2. getAdState must not be null here.
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(dataBean.getAdState().equals("上线中") ? R.color.tvRed2 : dataBean.getAdState().equals("私募中") ? R.color.tvGreen2 : R.color.tvYellow2));
                holder.setVisible(R.id.tv_other, true);
                holder.setText(R.id.tv_other, "查看详情");
                holder.setTextColor(R.id.tv_other, mContext.getResources().getColor(R.color.mainColor));
                holder.setText(R.id.tv_date, CommonUtils.formatDateOnly(dataBean.getAdAddTime()));
                break;
            case 1:
                holder.setText(R.id.tv_status, dataBean.getJysName());
                holder.setText(R.id.tv_name, dataBean.getProName());
                holder.setText(R.id.tv_date, CommonUtils.formatDateOnly(dataBean.getProDate()));
                holder.setVisible(R.id.tv_other, true);
                // For type 1 the "other" view shows the website that the click handler later
                // opens.
                holder.setText(R.id.tv_other, dataBean.getWebsite());
                holder.setTextColor(R.id.tv_other, mContext.getResources().getColor(R.color.mainColor));
                break;
            case 2:
                holder.setText(R.id.tv_name, dataBean.getAdName());
                holder.setText(R.id.tv_status, dataBean.getJysName());
                holder.setVisible(R.id.tv_other, true);
                holder.setText(R.id.tv_other, "查看详情");
                holder.setTextColor(R.id.tv_other, mContext.getResources().getColor(R.color.mainColor));
                holder.setText(R.id.tv_date, CommonUtils.formatDateOnly(dataBean.getAdAddTime()));
                break;
            case 3:
                break;
            case 4:
                holder.setText(R.id.tv_name, dataBean.getUserName());
                holder.setText(R.id.tv_date, CommonUtils.formatDateOnly(dataBean.getProDate()));
                holder.setText(R.id.tv_status, dataBean.getNewProName());
                holder.setText(R.id.tv_other, dataBean.getProphecyType());
                holder.setVisible(R.id.tv_other, true);
                holder.setTextColor(R.id.tv_other, mContext.getResources().getColor(R.color.contentColor));
                break;
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mType) {
                    case 0:
                        // The current mType is passed on, so the detail screen knows which list
                        // opened it.
                        AppNavigator.INSTANCE.startAdDetail(mContext, dataBean.getAdId(), mType);
                        break;
                    case 1:
                        AppNavigator.INSTANCE.startWebView(mContext, "详情", dataBean.getWebsite());
                        break;
                    case 2:
                        AppNavigator.INSTANCE.startAdDetail(mContext, dataBean.getAdId(), mType);
                        break;
                    case 3:
                        break;
                    case 4:
                        // getProType is trimmed, then mapped: "币种" gives 0, "其他" gives 2, and
                        // anything else gives 1. It must not be null.
                        AppNavigator.INSTANCE.startProphecyDetail(mContext, dataBean.getId(), dataBean.getProType().trim().equals("币种") ? 0 : dataBean.getProType().trim().equals("其他") ? 2 : 1);
                        break;
                }
            }
        });


    }


}
