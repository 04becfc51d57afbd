/*
 * Stand-in for GalleryLayoutManager (github.hellocsl.layoutmanager.gallery): lays out equal-width
 * items in one horizontal row with the selected item centred, snaps the nearest item to the centre
 * when scrolling stops, reports it as selected, and lets an ItemTransformer restyle each item by
 * its distance from the centre.
 */
package github.hellocsl.layoutmanager.gallery;

import android.graphics.PointF;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GalleryLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    public interface ItemTransformer {
        /** {@code fraction}: the item's distance from the centre in item widths (negative: left of it). */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private RecyclerView recyclerView;
    private ItemTransformer transformer;
    private OnItemSelectedListener listener;
    /** How far the row is scrolled from item 0 being centred, in pixels. */
    private int offset;
    private int itemWidth;
    private int pending = -1;
    private int selected = -1;

    /** Only HORIZONTAL is laid out. */
    public GalleryLayoutManager(int orientation) {
    }

    /** Makes this the layout manager of {@code rv}, with {@code position} centred. */
    public void attach(RecyclerView rv, int position) {
        recyclerView = rv;
        pending = position;
        rv.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) select();
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        transformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        listener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (selected < 0) select();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, (getItemCount() - 1) * itemWidth);
        int consumed = Math.max(-offset, Math.min(dx, max - offset));
        offset += consumed;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pending = position;
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Math.signum(targetPosition * itemWidth - offset), 0);
    }

    /** Lays out the items that are on screen, the item {@code offset} points at in the centre. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            offset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
        if (pending >= 0) offset = Math.min(pending, count - 1) * itemWidth;
        pending = -1;
        offset = Math.min(offset, (count - 1) * itemWidth);
        int start = (getWidth() - itemWidth) / 2 - offset;
        for (int i = Math.max(0, -start / itemWidth - 1); i < count && start + i * itemWidth < getWidth(); i++) {
            View item = i == 0 ? first : recycler.getViewForPosition(i);
            if (i != 0) {
                addView(item);
                measureChildWithMargins(item, 0, 0);
            }
            int left = start + i * itemWidth;
            int top = (getHeight() - getDecoratedMeasuredHeight(item)) / 2;
            layoutDecoratedWithMargins(item, left, top, left + itemWidth, top + getDecoratedMeasuredHeight(item));
            if (transformer != null) transformer.transformItem(this, item, (i * itemWidth - offset) / (float) itemWidth);
        }
        if (start + itemWidth <= 0) removeAndRecycleView(first, recycler);
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        while (!scrap.isEmpty()) recycler.recycleView(scrap.get(0).itemView);
    }

    /** Reports the centred item when it differs from the last one reported. */
    private void select() {
        if (getItemCount() == 0 || itemWidth == 0) return;
        int position = Math.round(offset / (float) itemWidth);
        View item = findViewByPosition(position);
        if (position == selected || item == null) return;
        selected = position;
        if (listener != null) listener.onItemSelected(recyclerView, item, position);
    }
}
