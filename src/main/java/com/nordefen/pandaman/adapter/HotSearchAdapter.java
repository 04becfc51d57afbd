/*
 * Lists hot search keywords, marking the top three positions with icons and later ones with their
 * 1-based number, and shows a rise icon beside each. Tapping a row posts an EventMessage with code
 * 7 and the keyword through EventBusHelper, so whatever subscribes to that code receives the
 * tapped keyword. The adapter keeps no state of its own.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.zenvonix.commonlib.event.EventMessage;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.HotSearchBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HotSearchAdapter extends MyBaseAdapter<HotSearchBean> {

    public HotSearchAdapter(Context context, int layoutId, List<HotSearchBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convertItem(ViewHolder holder, HotSearchBean bean, int position) {
        super.convertItem(holder, bean, position);
        holder.setText(R.id.tv_name, bean.getKeyword());
        TextView textView = holder.getView(R.id.tv_num);
        if (position == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_hot_search_1, 0, 0, 0);
            textView.setText("");
        } else if (position == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_hot_search_2, 0, 0, 0);
            textView.setText("");
        } else if (position == 2) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_hot_search_3, 0, 0, 0);
            textView.setText("");
        } else {
            // Recycled rows can carry a top-three icon, so it is cleared before the number is set;
            // position 5 shows "6".
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setText(String.valueOf(position + 1));
        }
        // The status image is the same rise icon for every keyword, whatever the bean holds.
        holder.setImageResource(R.id.img_status, R.mipmap.ic_rise);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers must match code 7 to receive the keyword; a new listener is set on
                // each bind, so it always carries the current bean.
                EventBusHelper.postEvent(new EventMessage<>(7, bean.getKeyword()));
            }
        });
    }
}
