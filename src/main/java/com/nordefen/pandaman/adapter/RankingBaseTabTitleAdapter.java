/*
 * Draws a row of text tabs. The selected position is white text on the main button background; the
 * rest use main-colour text on a white outlined background. A tap records the new selection,
 * reports it to the OnTabClickListener and redraws every tab, so only one looks selected.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RankingBaseTabTitleAdapter extends MyBaseAdapter<String> {
    /**
     * Starts at 0, so the first tab shows as selected before any tap.
     */
    private int selectedPosition = 0;
    private OnTabClickListener onTabClickListener;

    public RankingBaseTabTitleAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convertItem(ViewHolder holder, final String item, final int position) {
        super.convertItem(holder, item, position);
        TextView txt_tab = holder.getView(R.id.txt_tab);
        txt_tab.setText(item);
        if (selectedPosition == position) {
            txt_tab.setTextColor(mContext.getResources().getColor(R.color.white));
            txt_tab.setBackgroundResource(R.drawable.btn_main);
        } else {
            txt_tab.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            txt_tab.setBackgroundResource(R.drawable.btn_white_main_line);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // The listener must be set before the first tap, because it is called without a
                // null check.
                onTabClickListener.onTabClick(position);
                // A full refresh is needed because the previously selected tab must also be
                // redrawn in its unselected style.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the selection without redrawing; a notifyDataSetChanged call is needed afterwards for
     * it to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
