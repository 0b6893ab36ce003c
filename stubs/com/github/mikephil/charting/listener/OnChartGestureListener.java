/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Gestures on a chart. The stand-in chart keeps the listener but detects no gestures.
 */
public interface OnChartGestureListener {

    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    void onChartTranslate(MotionEvent me, float dX, float dY);
}
