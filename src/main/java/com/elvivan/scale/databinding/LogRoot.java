/*
 * Declares the binding for the log screen layout. It holds the screen's buttons, three ForceView
 * gauges, the summary labels, the realtime and count panels, the status and parameter texts, a
 * toolbar, a tab strip and a ViewPager, plus two bindable values: a DataPackage and a
 * LogActivity.Form. The views are passed to the constructor once and kept in final fields, while
 * the data and form change through setters that a subclass must supply. inflate builds the screen
 * from R.layout.activity_log and bind wraps a view already built from it; the overloads without a
 * component forward to DataBindingUtil's default component.
 */
package com.elvivan.scale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvivan.scale.R;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.view.LogActivity;
import com.elvivan.scale.widget.ForceView;

public abstract class LogRoot extends ViewDataBinding {
    public final TextView btnClear;
    public final TextView btnExport;
    public final TextView btnSave;
    public final TextView btnStart;
    public final ForceView forceAvg;
    public final ForceView forceMain;
    public final ForceView forcePeak;
    public final TextView labelAvg;
    public final TextView labelDuration;
    public final TextView labelPeak;
    public final ConstraintLayout layoutCount;
    public final ConstraintLayout layoutRealtime;
    public final LinearLayout layoutStatus;
    public final SlidingTabLayout tabLayout;
    public final TextView textDuration;
    public final TextView textParam1;
    public final TextView textParam2;
    public final TextView textPower;
    public final TextView textSpeed;
    public final TextView textStatus;
    public final TextView textZero;
    public final Toolbar toolbar;
    public final View viewFullscreen;
    public final ViewPager viewPager;
    @Bindable
    protected DataPackage mData;
    @Bindable
    protected LogActivity.Form mForm;

    /**
     * The arguments follow the alphabetical order of the field names, and a subclass must pass the
     * views in exactly this order; swapping two TextViews would still compile but would bind the
     * wrong view.
     */
    protected LogRoot(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClear
            , TextView btnExport, TextView btnSave, TextView btnStart, ForceView forceAvg
            , ForceView forceMain, ForceView forcePeak, TextView labelAvg, TextView labelDuration
            , TextView labelPeak, ConstraintLayout layoutCount, ConstraintLayout layoutRealtime
            , LinearLayout layoutStatus, SlidingTabLayout tabLayout, TextView textDuration
            , TextView textParam1, TextView textParam2, TextView textPower, TextView textSpeed
            , TextView textStatus, TextView textZero, Toolbar toolbar, View viewFullscreen, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnExport = btnExport;
        this.btnSave = btnSave;
        this.btnStart = btnStart;
        this.forceAvg = forceAvg;
        this.forceMain = forceMain;
        this.forcePeak = forcePeak;
        this.labelAvg = labelAvg;
        this.labelDuration = labelDuration;
        this.labelPeak = labelPeak;
        this.layoutCount = layoutCount;
        this.layoutRealtime = layoutRealtime;
        this.layoutStatus = layoutStatus;
        this.tabLayout = tabLayout;
        this.textDuration = textDuration;
        this.textParam1 = textParam1;
        this.textParam2 = textParam2;
        this.textPower = textPower;
        this.textSpeed = textSpeed;
        this.textStatus = textStatus;
        this.textZero = textZero;
        this.toolbar = toolbar;
        this.viewFullscreen = viewFullscreen;
        this.viewPager = viewPager;
    }

    public DataPackage getData() {
        return mData;
    }

    /**
     * Left to the subclass, which decides how a new value reaches the views.
     */
    public abstract void setData(DataPackage Data);

    public LogActivity.Form getForm() {
        return mForm;
    }

    public abstract void setForm(LogActivity.Form Form);

    public static LogRoot inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogRoot inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the screen stays
        // detached.
        return (LogRoot) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_log, root, attachToRoot, _bindingComponent);
    }

    public static LogRoot inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogRoot inflate(android.view.LayoutInflater inflater, Object _bindingComponent) {
        return (LogRoot) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_log, null, false, _bindingComponent);
    }

    public static LogRoot bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogRoot bind(android.view.View view, Object _bindingComponent) {
        // The cast assumes the view was built from activity_log.
        return (LogRoot) bind(_bindingComponent, view, R.layout.activity_log);
    }
}
