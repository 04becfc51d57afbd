/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a list of bars and their colours. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    public final List<BarEntry> entries;
    public int color = 0xFF8CEAFF;
    public int highlightColor = 0xFF000000;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    /** The colour of the bars. */
    public void setColor(int color) {
        this.color = color;
    }

    /** The colour of the bar the user touches. */
    public void setHighLightColor(int color) {
        highlightColor = color;
    }
}
