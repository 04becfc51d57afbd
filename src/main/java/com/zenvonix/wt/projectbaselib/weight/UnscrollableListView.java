package com.zenvonix.wt.projectbaselib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class UnscrollableListView extends ListView {
    public UnscrollableListView(Context context) {
        super(context);
    }

    public UnscrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnscrollableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is replaced: EXACTLY at Integer.MAX_VALUE >> 2 = 536,870,911 px,
        // which fits MeasureSpec's size bits. The height keeps the parent's spec.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.EXACTLY);
        super.onMeasure(expandSpec, heightMeasureSpec);
    }
}
