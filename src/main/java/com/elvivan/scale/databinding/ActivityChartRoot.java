/*
 * Binding base for the activity_chart layout, exposing the root LinearLayout and the LineChart as
 * public fields. The overloads without a component argument fill in DataBindingUtil's default
 * component. They then forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding so that it creates the concrete binding for that layout.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.elvivan.scale.R;

public abstract class ActivityChartRoot extends ViewDataBinding {
  
  public final LinearLayout layoutRoot;
  public final LineChart lineChart;
  
  /**
   * Subclasses pass views already found in the inflated tree. The field count is the number of
   * observed fields, and ActivityChartRootImpl passes zero.
   */
  protected ActivityChartRoot(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, LineChart lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.lineChart = lineChart;
  }
  
  public static ActivityChartRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityChartRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only to build layout parameters, and the
    // new view is not added to root.
    return ViewDataBinding.<ActivityChartRoot>inflateInternal(inflater, R.layout.activity_chart, root, attachToRoot, component);
  }
  
  public static ActivityChartRoot inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityChartRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout parameters are not applied and the view stays detached.
    return ViewDataBinding.<ActivityChartRoot>inflateInternal(inflater, R.layout.activity_chart, null, false, component);
  }
  
  public static ActivityChartRoot bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityChartRoot bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_chart and casts it to this
    // type.
    return (ActivityChartRoot)bind(component, view, R.layout.activity_chart);
  }
}
