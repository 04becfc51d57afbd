/*
 * Renders a tab row where only the tab at index 2 can be selected. Clicking it stores the index,
 * reports it to the listener and redraws. Clicking any other tab shows a short toast saying the
 * feature is under development. Every click stores its index first, so a later redraw with another
 * index selected shows that toast from convert instead of a highlight.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommonTopTabAdapter2 extends MyBaseAdapter<String> {

    /**
     * Starts at 0, which is not the enabled tab, so binding item 0 before any click shows the
     * toast.
     */
    private int selectedPosition = 0;
    private OnTabClickListener tabClickListener;

    public CommonTopTabAdapter2(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String o, int i) {
        super.convert(holder, o, i);
        TextView t = holder.getView(R.id.txt_tab);
        t.setText(o);
        // A selected index other than 2 shows the toast each time that item is bound, and sets no
        // color or drawable on it.
        if (selectedPosition == i) {
            if(i == 2) {
                t.setTextColor(mContext.getResources().getColor(R.color.titleColor));
                t.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indite);
            }else{
                ToastUtils.showShort("该功能正在开发中...");
            }
        } else {
            t.setTextColor(mContext.getResources().getColor(R.color.contentColor));
            t.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored even for a disabled tab, but without notifyDataSetChanged the rows are
                // not redrawn until something else refreshes the list.
                selectedPosition = i;
                if(i == 2) {
                    tabClickListener.onTabClick(i);
                    notifyDataSetChanged();
                }else{
                    ToastUtils.showShort("该功能正在开发中...");
                }
            }
        });
    }

    /**
     * Only sets the field; no redraw happens here.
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
