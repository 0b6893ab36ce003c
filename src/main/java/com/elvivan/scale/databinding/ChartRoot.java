/*
 * Holds the LineChart from R.layout.fragment_chart and offers static factories that either inflate
 * that layout or attach to a view that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or the static bind helper with the fragment_chart id, and casts
 * the result to ChartRoot. The short overloads only add DataBindingUtil.getDefaultComponent() as
 * the component.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.elvivan.scale.R;

public abstract class ChartRoot extends ViewDataBinding {
    /**
     * Assigned once from the mapped view array. Callers configure the chart through this
     * reference, since the binding pushes no data into it.
     */
    @NonNull
    public final LineChart lineChart;

    protected ChartRoot(Object _bindingComponent, View _root, int _localFieldCount
            , LineChart lineChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
    }

    @NonNull
    public static ChartRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root. With
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ChartRoot) ViewDataBinding.<ChartRoot>inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
    }

    @NonNull
    public static ChartRoot inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false inflates the layout detached and without parent layout
        // parameters.
        return (ChartRoot) ViewDataBinding
                .<ChartRoot>inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
    }

    @NonNull
    public static ChartRoot bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChartRoot bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on fragment_chart being the layout that view was inflated from.
        return (ChartRoot)bind(component, view, R.layout.fragment_chart);
    }
}
