/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis's settings. The chart stand-in reads only the range; the rest is kept as set.
 */
public abstract class AxisBase extends ComponentBase {

    private float mAxisMinimum;
    private float mAxisMaximum;
    private float mAxisLineWidth;
    private int mAxisLineColor;
    private int mGridColor;
    private float mGranularity;
    private int mLabelCount;
    private boolean mDrawGridLines = true;
    private float[] mGridDash;
    private ValueFormatter mValueFormatter;

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
