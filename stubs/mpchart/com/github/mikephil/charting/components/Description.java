/* Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description, which has no text to draw here. */
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
