/* Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis along the chart's bottom. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
