/*
 * Adds list-editing helpers to CommonAdapter. Each helper changes the inherited mDatas and calls
 * notifyDataSetChanged after any change it makes.
 */
package com.zenvonix.commonlib.base;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyBaseAdapter<T> extends CommonAdapter<T> {

    public MyBaseAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {

    }


    /**
     * Refills the current list in place instead of replacing it. A null argument leaves the data
     * untouched, while an empty list clears it.
     */
    public void setData(List<T> ts) {
        if (null == mDatas) {
            mDatas = new ArrayList<>();
        }
        if (null != ts) {
            mDatas.clear();
            mDatas.addAll(ts);
            notifyDataSetChanged();
        }
    }



    /**
     * Null or empty input changes nothing and sends no notification.
     */
    public void addItems(List<T> ts) {
        if (null == mDatas) {
            mDatas = new ArrayList<>();
        }
        if (null != ts && ts.size() > 0) {
            mDatas.addAll(ts);
            notifyDataSetChanged();
        }
    }

    public void addItem(T t) {
        if (null == mDatas) {
            mDatas = new ArrayList<>();
        }
        if (null != t) {
            mDatas.add(t);
            notifyDataSetChanged();
        }
    }

    /**
     * Positions at or past the end of the list are ignored.
     */
    public void remove(int position) {
        if (null != mDatas && mDatas.size() > 0 && mDatas.size() > position) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (null != mDatas) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's live list, so edits made directly to it are not notified.
     */
    public List<T> getData() {
        return mDatas;
    }
}
