/*
 * Shows whole-network ranking entries with name, a coloured status text, and the date. Tapping a
 * row opens the ad detail screen for the entry's id, with type 0.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.WholeNetRankData;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.CommonUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WholeNetRankAdapter extends MyBaseAdapter<WholeNetRankData> {

    public WholeNetRankAdapter(Context context, int layoutId, List<WholeNetRankData> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, WholeNetRankData dataBean, int position) {
        super.convert(holder, dataBean, position);

        holder.setText(R.id.tv_name, dataBean.getName());
        holder.setText(R.id.tv_status, dataBean.getStateStr());
        // Colour follows the numeric state rather than the text: 1 is tvRed2, 2 is tvGreen2, and
        // any other value is tvYellow2.
        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(dataBean.getState() == 1 ? R.color.tvRed2 : dataBean.getState() == 2 ? R.color.tvGreen2 : R.color.tvYellow2));
        // This list never uses the extra column that the shared row layout provides.
        holder.setVisible(R.id.tv_other, false);
        holder.setText(R.id.tv_date, CommonUtils.formatDateOnly(dataBean.getAddTime()));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is passed here as in RankingType1Adapter's type 0 rows.
                AppNavigator.INSTANCE.startAdDetail(mContext, dataBean.getId(), 0);
            }
        });

    }


}
