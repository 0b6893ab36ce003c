/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.listener;

/**
 * Holds the gesture kinds; this stand-in chart tracks no gestures, so there are none.
 */
public final class ChartTouchListener {

    public enum ChartGesture {
    }

    private ChartTouchListener() {
    }
}
