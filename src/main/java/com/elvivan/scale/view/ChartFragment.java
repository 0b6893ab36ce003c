/*
 * A fragment version of the same chart that only draws what LogViewModel publishes. It computes no
 * windows or peaks itself. Because the view model comes from the host activity, it sees the same
 * screen and peak data as anything else using that activity's LogViewModel. The binding is built
 * once and then reused, so observers are registered only on the first onCreateView.
 */
package com.elvivan.scale.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.elvivan.scale.base.LineFragment;
import com.elvivan.scale.databinding.ChartRoot;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.widget.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/log/chart")
public class ChartFragment extends LineFragment {

  private ChartRoot mRoot;
  private LineDataSet mLineDataSet;
  private LogViewModel mViewModel;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Scoped to the activity rather than the fragment, and obtained here so that it exists before
    // onCreateView reads it.
    mViewModel = ViewModelProviders.of(requireActivity()).get(LogViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Later calls return the cached root without registering observers again. The observers are
    // tied to the fragment's lifecycle, not the view's, so registering them again would stack
    // duplicates.
    if (mRoot!=null)return mRoot.getRoot();
    // Inflated with no parent and no attach, so the framework adds the returned root to the
    // container itself.
    mRoot = DataBindingUtil.inflate(inflater,R.layout.fragment_chart,null,false);
    initChart();
    // Each screen emission replaces the whole plotted line; nothing is appended.
    mViewModel.screen().observe(this,datas->update(datas));
    mViewModel.peakOb().observe(this,peak->{
      // Same clamp as the activity chart: a null peak or one below 1 becomes 1, and a peak of 12
      // gives an axis from -1 to 12.
      if (peak==null||peak<1)peak=1f;
      mRoot.lineChart.getAxisLeft().setAxisMaximum(peak);
      mRoot.lineChart.getAxisLeft().setAxisMinimum(-peak/12);
    });
    return mRoot.getRoot();
  }

  /**
   * Maps each reading to an Entry at (time, value) carrying the package. Null or empty input gives
   * an empty set rather than leaving old points on screen.
   */
  private synchronized void update(List<DataPackage> dps){
    if (dps!=null&&!dps.isEmpty()) {
      List<Entry> entries = Stream.of(dps)
          .map(dp->new Entry(dp.getTime(),dp.getValue(),dp))
          .toList();
      // The shared data set is refilled and wrapped in a new LineData, then invalidate forces a
      // redraw.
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
   * Must run before the observers, since update and the peak observer use mLineDataSet and the
   * chart axes. The left axis starts at 0 to 30 until the view model publishes a peak.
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
    // X labels always show two decimals, so 0.5 becomes "0.50".
    mRoot.lineChart.getXAxis().setValueFormatter(new ValueFormatter(){
      @Override public String getAxisLabel(float value, AxisBase axis){
        return String.format(Locale.ENGLISH,"%.2f",value);
      }
    });
    mRoot.lineChart.getDescription().setEnabled(false);
    mRoot.lineChart.getLegend().setEnabled(false);
    // The fragment is attached by the time onCreateView runs, so requireContext has a context to
    // return here.
    Marker marker = new Marker(requireContext(),R.layout.layout_marker);
    marker.setChartView(mRoot.lineChart);
    mRoot.lineChart.setMarker(marker);
    // The chart's own double-tap zoom is off; the listener below resets zoom with fitScreen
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
