/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one line with its look. The chart stand-in draws it as a polyline in its colour
 * and line width; the other settings are ignored.
 */
public class LineDataSet {

    public enum Mode {
        CUBIC_BEZIER
    }

    private List<Entry> mValues;
    /**
     * Starts at 0, so the line is transparent until setColor; the library has a default colour.
     */
    private int mColor;
    private float mLineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
    }

    public void setValues(List<Entry> values) {
        mValues = values == null ? new ArrayList<>() : values;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public void setMode(Mode mode) {
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Line width in dp.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setHighLightColor(int color) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
