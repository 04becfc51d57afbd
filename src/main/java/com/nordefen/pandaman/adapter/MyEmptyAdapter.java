/*
 * Wraps another RecyclerView adapter and shows a single full-width placeholder row when an empty
 * view or empty layout is set and the wrapped adapter has no items. Every callback first checks
 * isEmpty(): if true, it reports one item of EMPTY_VIEW_TYPE, creates the placeholder holder and
 * skips binding; otherwise it delegates to the wrapped adapter. WrapperUtils installs a span-size
 * hook so the placeholder covers every column of a grid.
 */
package com.nordefen.pandaman.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

import java.util.List;

public class MyEmptyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned as the view type of the placeholder row only.
     */
    public static final int EMPTY_VIEW_TYPE = Integer.MAX_VALUE - 1;
    private RecyclerView.Adapter wrappedAdapter;
    private View mEmptyView;
    private int emptyLayoutId;

    public MyEmptyAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    /**
     * With neither an empty view nor a layout id set, no placeholder ever appears, even when the
     * wrapped adapter is empty.
     */
    private boolean isEmpty() {
        return (mEmptyView != null || emptyLayoutId != 0)
                && wrappedAdapter.getItemCount() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isEmpty()) {
            // A supplied View takes precedence over a layout id when both are set.
            return mEmptyView != null ?
                    ViewHolder.createViewHolder(parent.getContext(), mEmptyView) :
                    ViewHolder.createViewHolder(parent.getContext(), parent, emptyLayoutId);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager,
                                   GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // When empty, the placeholder takes the whole span count, so 3 on a 3-column grid;
                // otherwise the grid's earlier lookup decides, and 1 is used when there was none.
                if (isEmpty()) {
                    return gridLayoutManager.getSpanCount();
                } else if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        // Marks the placeholder holder as full span, which covers layouts that do not use the grid
        // span hook.
        if (isEmpty()) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return EMPTY_VIEW_TYPE;
        }

        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder has no data, so binding is skipped; the payload overload below follows
        // the same rule.
        if (isEmpty()) {
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isEmpty()) {
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // One row for the placeholder; once the wrapped adapter has items, its own count applies.
        if (isEmpty()) {
            return 1;
        }
        return wrappedAdapter.getItemCount();
    }

    /**
     * Both setters only store the value; nothing is redrawn until the RecyclerView is notified of
     * a change.
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    public void setEmptyLayoutId(int layoutId) {
        this.emptyLayoutId = layoutId;
    }
}
