/* Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description, which has no text to draw here. */
package com.github.mikephil.charting.components;

public class Description {
    /** A BarChart draws no description either way. */
    public void setEnabled(boolean enabled) {
    }
}
