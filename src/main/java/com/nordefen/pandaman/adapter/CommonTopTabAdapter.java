/*
 * Renders a row of text tabs and tracks one selected index. The selected tab gets the main color
 * and an underline drawable below it, while the others get the content color and no drawable. A
 * click stores the new index, reports it to the listener, then redraws all items so the old tab
 * loses its highlight.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommonTopTabAdapter extends MyBaseAdapter<String> {

    /**
     * Starts at 0, so the first tab is highlighted before any click.
     */
    private int selectedPosition = 0;
    private OnTabClickListener tabClickListener;

    public CommonTopTabAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String o, int i) {
        super.convert(holder, o, i);
        TextView t = holder.getView(R.id.txt_tab);
        t.setText(o);
        if (selectedPosition == i) {
            t.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            t.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indite);
        } else {
            t.setTextColor(mContext.getResources().getColor(R.color.contentColor));
            t.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnTabClickListener must run
                // before the first click.
                selectedPosition = i;
                tabClickListener.onTabClick(i);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Changes only the field; the caller has to call notifyDataSetChanged to redraw the tabs.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

}
