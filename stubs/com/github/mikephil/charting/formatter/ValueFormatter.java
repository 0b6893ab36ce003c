/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns an axis value into its label; this stand-in chart draws no labels.
 */
public abstract class ValueFormatter {

    /**
     * Abstract here; the library's default calls getFormattedValue.
     */
    public abstract String getAxisLabel(float value, AxisBase axis);
}
