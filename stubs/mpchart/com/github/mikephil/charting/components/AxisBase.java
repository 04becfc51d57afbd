/* Stand-in for MPAndroidChart (com.github.mikephil.charting): what a BarChart draws for one axis. */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    public boolean drawLabels = true, drawAxisLine = true, drawGridLines = true;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
