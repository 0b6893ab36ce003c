/*
 * Exposes every view of R.layout.activity_dashboard as a final field and holds the DataPackage
 * that drives the bound views. The subclass passes the views in through the constructor and
 * implements setData, and getData returns the last value set, which may be null. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with the
 * activity_dashboard id. The short forms supply DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.elvivan.scale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivan.scale.R;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.widget.ForceView;

public abstract class DashboardRoot extends ViewDataBinding {
    /**
     * The buttons, guidelines, icon and layouts here carry no bound expressions, so callers attach
     * listeners or change them directly.
     */
    @NonNull
    public final TextView btnAlarm;
    @NonNull
    public final TextView btnLog;
    @NonNull
    public final View btnSetting;
    @NonNull
    public final ConstraintLayout containerDashboard;
    @NonNull
    public final ForceView forceLeft;
    /**
     * This is the only ForceView whose data is bound: it is handed the whole DataPackage on each
     * rebind. forceLeft, forceRight and forcePeak are left for callers to drive.
     */
    @NonNull
    public final ForceView forceMain;
    @NonNull
    public final ForceView forcePeak;
    @NonNull
    public final ForceView forceRight;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ImageView iconTitle;
    @NonNull
    public final TextView labelRel;
    @NonNull
    public final LinearLayout layoutPeak;
    @NonNull
    public final LinearLayout layoutZero;
    /**
     * Receives data.value as its progress on every rebind, or 0 when the package is null.
     */
    @NonNull
    public final com.elvivan.scale.widget.ArcProgress proMain;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textPeak;
    /**
     * Shows data.power followed by a percent sign. For example, power 42 becomes "42%", and a null
     * package gives "0%".
     */
    @NonNull
    public final TextView textPower;
    @NonNull
    public final TextView textRel;
    /**
     * Shows the fast label when data.speed equals Speed.FAST and the slow label in every other
     * case, including a null package.
     */
    @NonNull
    public final TextView textSpeed;
    @NonNull
    public final TextView textZero;
    @Bindable
    protected DataPackage mData;

    /**
     * The parameter order must match the casts in the subclass constructor, which take each view
     * from a fixed index of the mapped array. Swapping two parameters of the same type would
     * compile but bind the wrong view.
     */
    protected DashboardRoot(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnAlarm, TextView btnLog, View btnSetting, ConstraintLayout containerDashboard
            , ForceView forceLeft, ForceView forceMain, ForceView forcePeak, ForceView forceRight
            , Guideline guideline, Guideline guidelineBottom, ImageView iconTitle, TextView labelRel
            , LinearLayout layoutPeak, LinearLayout layoutZero
            , com.elvivan.scale.widget.ArcProgress proMain, ConstraintLayout root, TextView textPeak
            , TextView textPower, TextView textRel, TextView textSpeed, TextView textZero) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlarm = btnAlarm;
        this.btnLog = btnLog;
        this.btnSetting = btnSetting;
        this.containerDashboard = containerDashboard;
        this.forceLeft = forceLeft;
        this.forceMain = forceMain;
        this.forcePeak = forcePeak;
        this.forceRight = forceRight;
        this.guideline = guideline;
        this.guidelineBottom = guidelineBottom;
        this.iconTitle = iconTitle;
        this.labelRel = labelRel;
        this.layoutPeak = layoutPeak;
        this.layoutZero = layoutZero;
        this.proMain = proMain;
        this.root = root;
        this.textPeak = textPeak;
        this.textPower = textPower;
        this.textRel = textRel;
        this.textSpeed = textSpeed;
        this.textZero = textZero;
    }

    /**
     * The implementation stores the value, marks the binding dirty and schedules a rebind, so the
     * views change on the next pass rather than during this call.
     */
    public abstract void setData(@Nullable DataPackage data);
    @Nullable
    public DataPackage getData() {
        return mData;
    }

    @NonNull
    public static DashboardRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root. With
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (DashboardRoot) ViewDataBinding.<DashboardRoot>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardRoot inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false inflates the layout detached and without parent layout
        // parameters.
        return (DashboardRoot) ViewDataBinding
                .<DashboardRoot>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
    }

    @NonNull
    public static DashboardRoot bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardRoot bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on activity_dashboard being the layout that view was inflated from.
        return (DashboardRoot)bind(component, view, R.layout.activity_dashboard);
    }
}
