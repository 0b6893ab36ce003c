/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A marker for a highlighted entry: a RelativeLayout holding the given layout. This stand-in
 * chart never highlights, so it never shows the marker.
 */
public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
    }

    /**
     * Called with the entry to show; subclasses fill their views.
     */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /**
     * Where the marker sits relative to the entry's point.
     */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }
}
