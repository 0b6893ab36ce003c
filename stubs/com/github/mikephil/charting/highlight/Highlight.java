/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.highlight;

/**
 * A highlighted point; this stand-in chart highlights nothing, so it carries nothing.
 */
public class Highlight {
}
