/*
 * Plain stand-in for the chart library (MPAndroidChart), written for this app: not the library's
 * code and no chart renderer. Only the members the app calls are here.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;

/**
 * A view that draws the first data set's entries as a line: x spread over the entries' own range,
 * y between the left axis's minimum and maximum. Without entries it shows the no-data text in its
 * colour. Zoom, gestures, axes, labels and markers are ignored.
 */
public class LineChart extends View {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private LineData mData;
    private String mNoDataText = "No chart data available.";

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mTextPaint.setColor(color);
    }

    /**
     * Does nothing here, unlike the library, where this switches pinch-zoom on the x axis.
     */
    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * The marker is dropped, unlike the library, which keeps it and shows it for a highlighted
     * entry.
     */
    public void setMarker(MarkerView marker) {
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
    }

    /**
     * Resets zoom; this stand-in never zooms, so there is nothing to reset.
     */
    public void fitScreen() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(mNoDataText, getWidth() / 2f, y, mTextPaint);
            return;
        }
        // Only the first data set is drawn, unlike the library, which draws every set.
        LineDataSet set = mData.getDataSetByIndex(0);
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        float minX = entries.get(0).getX();
        float maxX = minX;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
        }
        // The left axis range is used only as set, unlike the library, which computes an unset
        // range from the data; unset here means 0 to 0, so rangeY falls back to 1.
        float minY = mAxisLeft.getAxisMinimum();
        float rangeX = maxX - minX > 0 ? maxX - minX : 1f;
        float rangeY = mAxisLeft.getAxisMaximum() - minY > 0 ? mAxisLeft.getAxisMaximum() - minY : 1f;
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        mPath.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float x = left + (entry.getX() - minX) / rangeX * width;
            float y = bottom - (entry.getY() - minY) / rangeY * height;
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                set.getLineWidth(), getResources().getDisplayMetrics()));
        canvas.drawPath(mPath, mLinePaint);
    }
}
