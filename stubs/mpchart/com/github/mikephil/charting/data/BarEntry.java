/* Stand-in for MPAndroidChart (com.github.mikephil.charting): one bar, its x slot and its height y. */
package com.github.mikephil.charting.data;

public class BarEntry {
    public final float x, y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
