/* Stand-in for MPAndroidChart (com.github.mikephil.charting): what a BarChart draws for one axis. */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    public boolean drawLabels = true, drawAxisLine = true, drawGridLines = true;

    /** setDrawLabels. */
    public void cj(boolean enabled) {
        drawLabels = enabled;
    }

    /** setDrawAxisLine. */
    public void ck(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setDrawGridLines. */
    public void cm(boolean enabled) {
        drawGridLines = enabled;
    }
}
