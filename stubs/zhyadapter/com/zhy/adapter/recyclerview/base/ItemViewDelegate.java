/* Stand-in for the zhy base-rvadapter library: one row type of a MultiItemTypeAdapter. */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    /** The layout inflated for rows of this type. */
    int getItemViewLayoutId();

    /** Whether this delegate draws item at position; the first delegate that says yes draws it. */
    boolean isForViewType(T item, int position);

    /** Binds item into the row's views. */
    void convert(ViewHolder holder, T t, int position);
}
