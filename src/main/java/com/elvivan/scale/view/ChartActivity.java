/*
 * Draws a live force-over-time curve from the logger's readings with MPAndroidChart. Each logger
 * list update goes to updateScreen, which picks a window and a peak according to the logger status
 * and pushes both into LogViewModel. The view model's screen and peak observers then redraw the
 * line and rescale the left axis. The peak field carries a running maximum between updates and is
 * zeroed whenever device().changeOb() emits.
 */
package com.elvivan.scale.view;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineActivity;
import com.elvivan.scale.base.component.LimitedQueue;
import com.elvivan.scale.databinding.ActivityChartRoot;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Status;
import com.elvivan.scale.widget.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pers.like.framework.main.util.StatusBarUtil;

public class ChartActivity extends LineActivity {

  private ActivityChartRoot mRoot;
  /**
   * Single data set reused for every redraw; only its values are swapped.
   */
  private LineDataSet mLineDataSet;
  private LogViewModel mViewModel;
  /**
   * In REALTIME and CATCHING this only grows across updates. A non-empty HISTORY or HOLD list
   * replaces it with that list's maximum. Statuses not named in updateScreen reset it to 0.
   */
  private float peak;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mRoot = DataBindingUtil.setContentView(this,R.layout.activity_chart);
    StatusBarUtil.immersive(this);
    StatusBarUtil.setPaddingSmart(this,mRoot.layoutRoot);
    mViewModel = ViewModelProviders.of(this).get(LogViewModel.class);
    // Must run before update can fire, because update writes into mLineDataSet, which initChart
    // creates.
    initChart();
    mViewModel.screen().observe(this,datas->update(datas));
    // The lambda parameter shadows the field, so clamping changes only the axis and not the peak
    // field. A null peak or one below 1 becomes 1. The minimum sits one twelfth below zero: a peak
    // of 24 gives an axis from -2 to 24.
    mViewModel.peakOb().observe(this,peak->{
      if (peak==null||peak<1)peak=1f;
      mRoot.lineChart.getAxisLeft().setAxisMaximum(peak);
      mRoot.lineChart.getAxisLeft().setAxisMinimum(-peak/12);
    });
    // Any device change event zeroes the running peak, so the next update starts from fresh
    // readings.
    device().changeOb().observe(this,status->peak=0);
    logger().listOb().observe(this,this::updateScreen);
  }

  public void updateScreen(List<DataPackage> datas){
    Status status = logger().status();
    if (status==Status.REALTIME){
      // Only a copy made through a LimitedQueue built with 160 is charted. The peak here is taken
      // from that copy, not from the full list.
      LimitedQueue<DataPackage> screen = new LimitedQueue<>(160);
      Stream.of(datas).forEach(screen::put);
      ArrayList<DataPackage> screenData = new ArrayList<>(screen);
      peak = Math.max(peak,Stream.of(screenData).map(DataPackage::getValue).max(Float::compareTo).orElse(0f));
      mViewModel.peak(peak);
      mViewModel.update(screenData);
    }else if (status==Status.CATCHING){
      // Unlike REALTIME, the peak is taken over the whole incoming list before the 160 queue copy
      // is made.
      peak = Math.max(peak,Stream.of(datas).map(DataPackage::getValue).max(Float::compareTo).orElse(0f));
      mViewModel.peak(peak);
      LimitedQueue<DataPackage> screen = new LimitedQueue<>(160);
      Stream.of(datas).forEach(screen::put);
      mViewModel.update(new ArrayList<>(screen));
    }else if (status==Status.HISTORY||status==Status.HOLD){
      if (datas.size()>0) {
        // History or hold data is charted whole, and its own maximum replaces the running peak
        // instead of being combined with it.
        peak = Stream.of(datas).map(DataPackage::getValue).max(Float::compareTo).orElse(0f);
        mViewModel.peak(peak);
        mViewModel.update(datas);
      }else {
        // An empty list sends peak 0 (which the observer lifts to 1) and no points, but the peak
        // field keeps its previous value.
        mViewModel.peak(0f);
        mViewModel.update(new ArrayList<>());
      }
    }else {
      // Any other status clears the field, the axis peak and the points.
      peak = 0;
      mViewModel.peak(0f);
      mViewModel.update(new ArrayList<>());
    }
  }

  /**
   * Each reading becomes an Entry at (time, value), with the package attached as the entry's data.
   * Null or empty input still installs a LineData holding the empty set.
   */
  private synchronized void update(List<DataPackage> dps){
    if (dps!=null&&!dps.isEmpty()) {
      List<Entry> entries = Stream.of(dps)
          .map(dp->new Entry(dp.getTime(),dp.getValue(),dp))
          .toList();
      mLineDataSet.setValues(entries);
      mRoot.lineChart.setData(new LineData(mLineDataSet));
      mRoot.lineChart.invalidate();
    }else {
      mLineDataSet.setValues(new ArrayList<>());
      mRoot.lineChart.setData(new LineData(mLineDataSet));
      mRoot.lineChart.invalidate();
    }
  }

  /**
   * Styles the line and axes. The right axis is off and vertical zoom is off. The left axis starts
   * at 0 to 30 until the first peak arrives.
   */
  private void initChart(){
    mLineDataSet = new LineDataSet(new ArrayList<>(),"");
    mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    mLineDataSet.setDrawCircleHole(false);
    mLineDataSet.setDrawCircles(false);
    mLineDataSet.setCircleColor(Color.parseColor("#EDC447"));
    mLineDataSet.setCircleRadius(2.5f);
    mLineDataSet.setColor(Color.parseColor("#EDC447"));
    mLineDataSet.setHighLightColor(Color.parseColor("#66EDC447"));
    mLineDataSet.setDrawValues(false);
    mLineDataSet.setLineWidth(2);
    mRoot.lineChart.setScaleXEnabled(true);
    mRoot.lineChart.setScaleYEnabled(false);
    mRoot.lineChart.getAxisRight().setEnabled(false);
    mRoot.lineChart.getAxisLeft().setAxisMaximum(30f);
    mRoot.lineChart.getAxisLeft().setAxisMinimum(0f);
    mRoot.lineChart.getAxisLeft().setAxisLineWidth(1f);
    mRoot.lineChart.setNoDataText("Waiting for start log.");
    mRoot.lineChart.setNoDataTextColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getAxisLeft().setAxisLineColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getAxisLeft().setTextColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getAxisLeft().setZeroLineColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getAxisLeft().enableGridDashedLine(8,8,0);
    mRoot.lineChart.getAxisLeft().setGridColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    mRoot.lineChart.getXAxis().setAxisLineColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getXAxis().enableGridDashedLine(8,8,0);
    mRoot.lineChart.getXAxis().setGridColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getXAxis().setTextColor(Color.parseColor("#33FFFFFF"));
    mRoot.lineChart.getXAxis().setGranularity(0.5f);
    mRoot.lineChart.getXAxis().setLabelCount(6);
    mRoot.lineChart.getXAxis().setAxisLineWidth(1f);
    mRoot.lineChart.getXAxis().setDrawGridLines(false);
    // X labels always show two decimals, so 1.5 becomes "1.50".
    mRoot.lineChart.getXAxis().setValueFormatter(new ValueFormatter(){
      @Override public String getAxisLabel(float value, AxisBase axis){
        return String.format(Locale.ENGLISH,"%.2f",value);
      }
    });
    mRoot.lineChart.getDescription().setEnabled(false);
    mRoot.lineChart.getLegend().setEnabled(false);
    Marker marker = new Marker(this,R.layout.layout_marker);
    marker.setChartView(mRoot.lineChart);
    mRoot.lineChart.setMarker(marker);
    // The chart's own double-tap zoom is off; the gesture listener resets zoom with fitScreen
    // instead.
    mRoot.lineChart.setDoubleTapToZoomEnabled(false);
    mRoot.lineChart.setOnChartGestureListener(new OnChartGestureListener(){
      @Override public void onChartGestureStart(MotionEvent me,ChartTouchListener.ChartGesture lastPerformedGesture){

      }
      @Override public void onChartGestureEnd(MotionEvent me,ChartTouchListener.ChartGesture lastPerformedGesture){

      }
      @Override public void onChartLongPressed(MotionEvent me){

      }
      @Override public void onChartDoubleTapped(MotionEvent me){
        mRoot.lineChart.fitScreen();
      }
      @Override public void onChartSingleTapped(MotionEvent me){

      }
      @Override public void onChartFling(MotionEvent me1,MotionEvent me2,float velocityX,float velocityY){

      }
      @Override public void onChartScale(MotionEvent me,float scaleX,float scaleY){
        // Logs the current horizontal scale on every pinch.
        Log.e("onChartScale","scaleX:"+mRoot.lineChart.getScaleX());
      }
      @Override public void onChartTranslate(MotionEvent me,float dX,float dY){

      }
    });
  }

}
