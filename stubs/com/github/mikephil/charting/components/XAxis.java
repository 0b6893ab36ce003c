/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
