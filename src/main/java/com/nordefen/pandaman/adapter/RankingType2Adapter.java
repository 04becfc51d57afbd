/*
 * Renders one row per TradeForecasBean: currency type, the 24-hour change as a percentage coloured
 * by sign, and the price.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.TradeForecasBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RankingType2Adapter extends MyBaseAdapter<TradeForecasBean> {

    public RankingType2Adapter(Context context, int layoutId, List<TradeForecasBean> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, TradeForecasBean dataBean, int position) {
        super.convert(holder, dataBean, position);

        holder.setText(R.id.tv_name, dataBean.getCurrencyType());
        // The raw numeric change gets "%" appended, so 2.5 shows as "2.5%".
        holder.setText(R.id.tv_status, dataBean.getPercentChange24h() + "%");
        // Only a strictly positive change is green; zero and negative both use contentRed.
        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(dataBean.getPercentChange24h() > 0 ? R.color.tvGreen : R.color.contentRed));
        holder.setText(R.id.tv_date, dataBean.getPrice());
    }


}
