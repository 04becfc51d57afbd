/*
 * Lets the user pick up to three topic labels with checkboxes and keeps the chosen ids in a list.
 * Each bind reads its checked state from that list, so choices survive scrolling and view
 * recycling. getSelectedIds hands out that same list.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.LeekCircleLableBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LeekCircleLabelAdapter2 extends MyBaseAdapter<LeekCircleLableBean> {
    /**
     * Ids of the checked labels in the order they were picked; the click path stops it from
     * growing past 3.
     */
    ArrayList<String> selectedIds = new ArrayList<>();

    public LeekCircleLabelAdapter2(Context context, int layoutId, List<LeekCircleLableBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convertItem(ViewHolder holder, final LeekCircleLableBean bean, int position) {
        super.convertItem(holder, bean, position);
        final CheckBox checkBox = holder.getView(R.id.chk_label);
        checkBox.setText("#" + bean.getLabel());
        checkBox.setChecked(selectedIds.contains(bean.getId()));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox toggles before onClick, so a fourth tick finds three ids already
                // stored and is undone. With three selected, unticking one still works and drops
                // the count to 2.
                if (selectedIds.size() == 3 && checkBox.isChecked()) {
                    ToastUtils.showShort("最多选择3个话题");
                    checkBox.setChecked(false);
                    return;
                }
                if (checkBox.isChecked())
                    selectedIds.add(bean.getId());
                else selectedIds.remove(bean.getId());
            }
        });
    }

    /**
     * Returns the field itself, so callers see later picks and any change they make alters the
     * checked states on the next bind.
     */
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }
}
