/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a View that draws the bars of its
 * BarData, one slot per x value from the lowest to the highest, heights scaled to the largest y,
 * with each axis's labels, axis line and grid lines unless switched off. A touched bar takes its
 * data set's highlight colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws a still chart: unlike MPAndroidChart, it offers no zoom, drag, legend or no-data text, and
 * it draws the x labels at the bottom, where the library defaults to the top.
 */
public class BarChart extends View {
    private static final int LINE = 0xFFDDDDDD, TEXT = 0xFF999999;
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    /** Geometry of the last draw, to map a touch onto an x slot. */
    private float left, slot, minX;
    private float highlightedX = Float.NaN;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Callers give the description no text, so there is nothing of it to draw. */
    public void setDescription(Description description) {
    }

    public void setData(BarData data) {
        this.data = data;
        highlightedX = Float.NaN;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && slot > 0) {
            // Each tap moves the highlight, whereas the library clears it when the same bar is
            // tapped again.
            highlightedX = minX + (float) Math.floor((e.getX() - left) / slot);
            invalidate();
        }
        return data != null;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (data == null) return;
        float maxX = -Float.MAX_VALUE, maxY = 0;
        minX = Float.MAX_VALUE;
        for (BarDataSet set : data.dataSets) {
            for (BarEntry e : set.entries) {
                minX = Math.min(minX, e.x);
                maxX = Math.max(maxX, e.x);
                maxY = Math.max(maxY, e.y);
            }
        }
        if (minX > maxX) return;
        if (maxY <= 0) maxY = 1;
        float text = paint.getTextSize();
        left = getPaddingLeft() + (axisLeft.drawLabels ? 4 * text : 0);
        float right = getWidth() - getPaddingRight() - (axisRight.drawLabels ? 4 * text : 0);
        float top = getPaddingTop() + text / 2;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.drawLabels ? 2 * text : 0);
        slot = (right - left) / (maxX - minX + 1);
        for (int k = 0; k <= 4; k++) {
            float y = bottom - (bottom - top) * k / 4;
            paint.setColor(LINE);
            if (axisLeft.drawGridLines || axisRight.drawGridLines) c.drawLine(left, y, right, y, paint);
            paint.setColor(TEXT);
            paint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.drawLabels) c.drawText(label(maxY * k / 4), left - text / 2, y + text / 3, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            if (axisRight.drawLabels) c.drawText(label(maxY * k / 4), right + text / 2, y + text / 3, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = minX; x <= maxX; x++) {
            float cx = left + (x - minX + 0.5f) * slot;
            paint.setColor(LINE);
            if (xAxis.drawGridLines) c.drawLine(cx, top, cx, bottom, paint);
            paint.setColor(TEXT);
            if (xAxis.drawLabels) c.drawText(label(x), cx, bottom + 1.5f * text, paint);
        }
        paint.setColor(LINE);
        if (axisLeft.drawAxisLine) c.drawLine(left, top, left, bottom, paint);
        if (axisRight.drawAxisLine) c.drawLine(right, top, right, bottom, paint);
        if (xAxis.drawAxisLine) c.drawLine(left, bottom, right, bottom, paint);
        for (BarDataSet set : data.dataSets) {
            for (BarEntry e : set.entries) {
                float cx = left + (e.x - minX + 0.5f) * slot;
                paint.setColor(e.x == highlightedX ? set.highlightColor : set.color);
                // Negative values get no height and a bar is 0.8 of a slot wide, whereas the
                // library draws negatives below zero and defaults to 0.85.
                c.drawRect(cx - 0.4f * slot, bottom - (bottom - top) * Math.max(0, e.y) / maxY, cx + 0.4f * slot, bottom, paint);
            }
        }
    }

    private static String label(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.format("%.1f", v);
    }
}
