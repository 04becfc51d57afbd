/*
 * Reserves a divider-high gap above each row after the first in getItemOffsets, and paints the
 * divider into that gap in onDraw, spanning the list's width inside its padding.
 */
package com.nordefen.pandaman.weight;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable, at its own height (at least 1 px), above every row but the first.
 */
public class MyTopItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int height;

    public MyTopItemDecoration(Activity activity, int drawableRes) {
        this(ContextCompat.getDrawable(activity, drawableRes));
    }

    public MyTopItemDecoration(Drawable divider) {
        this.divider = divider;
        // A drawable without an intrinsic height, such as a plain colour, reports -1, so the gap
        // falls back to 1 px.
        height = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the first row and rows with no adapter position (-1), matching the offsets set
            // in getItemOffsets.
            if (parent.getChildAdapterPosition(child) <= 0) continue;
            int bottom = child.getTop();
            // For example, a row whose top is at 100 with a height of 2 gets the divider from 98
            // to 100.
            divider.setBounds(parent.getPaddingLeft(), bottom - height,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
            divider.draw(c);
        }
    }
}
