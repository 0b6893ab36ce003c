/*
 * Base binding for the activity_settings layout. It exposes the toolbar, four ConstraintLayout
 * views, four arrow views and the textMac, textTime, textTrigger and two website text views, plus
 * one bindable DataPackage variable. Static inflate and bind factories create or attach a binding,
 * with the plain forms forwarding to the deprecated forms using DataBindingUtil's default
 * component. Storing the data is left to the subclass, and getData returns whatever it stored.
 */
package com.elvivan.scale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivan.scale.model.DataPackage;

public abstract class SettingsRoot extends ViewDataBinding {

  // views
  @NonNull
  public final View arrow;
  @NonNull
  public final View arrow1;
  @NonNull
  public final View arrow3;
  @NonNull
  public final View arrow5;
  @NonNull
  public final ConstraintLayout layoutCatch;
  @NonNull
  public final ConstraintLayout layoutDevice;
  @NonNull
  public final ConstraintLayout layoutTime;
  @NonNull
  public final ConstraintLayout layoutZero;
  @NonNull
  public final TextView textMac;
  @NonNull
  public final TextView textTime;
  @NonNull
  public final TextView textTrigger;
  @NonNull
  public final TextView textWebsite;
  @NonNull
  public final TextView textWebsiteDevice;
  @NonNull
  public final Toolbar toolbar;
  // variables
  @Bindable
  protected DataPackage mData;

  /**
   * Assigns the views in the order the subclass passes them; the base class keeps localFieldCount
   * slots for observed fields.
   */
  protected SettingsRoot(Object bindingComponent,
          android.view.View root_, int localFieldCount
          , View arrow
          , View arrow1
          , View arrow3
          , View arrow5
          , ConstraintLayout layoutCatch
          , ConstraintLayout layoutDevice
          , ConstraintLayout layoutTime
          , ConstraintLayout layoutZero
          , TextView textMac
          , TextView textTime
          , TextView textTrigger
          , TextView textWebsite
          , TextView textWebsiteDevice
          , Toolbar toolbar
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrow3 = arrow3;
    this.arrow5 = arrow5;
    this.layoutCatch = layoutCatch;
    this.layoutDevice = layoutDevice;
    this.layoutTime = layoutTime;
    this.layoutZero = layoutZero;
    this.textMac = textMac;
    this.textTime = textTime;
    this.textTrigger = textTrigger;
    this.textWebsite = textWebsite;
    this.textWebsiteDevice = textWebsiteDevice;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses decide whether setting data also marks the binding dirty.
   */
  public abstract void setData(@Nullable DataPackage Data);

  @Nullable
  public DataPackage getData() {
    return mData;
  }

  @NonNull
  public static SettingsRoot inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsRoot inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_settings being the inflated layout, which the id passed here
    // fixes.
    return (SettingsRoot) ViewDataBinding.inflateInternal(inflater,
            com.elvivan.scale.R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsRoot inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsRoot inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // With a null parent and false, the root comes back detached from any view group.
    return (SettingsRoot) ViewDataBinding.inflateInternal(inflater,
            com.elvivan.scale.R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static SettingsRoot bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsRoot bind(@NonNull View view,
          @Nullable Object component) {
    // The layout id selects the binding the library builds for an existing view.
    return (SettingsRoot) bind(component, view, com.elvivan.scale.R.layout.activity_settings);
  }

}
