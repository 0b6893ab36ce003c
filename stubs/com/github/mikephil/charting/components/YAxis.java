/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis; the chart maps its entries' y between the left axis's minimum and maximum.
 */
public class YAxis extends AxisBase {

    public void setZeroLineColor(int color) {
    }
}
