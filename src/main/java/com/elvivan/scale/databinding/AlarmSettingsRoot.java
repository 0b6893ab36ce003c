/*
 * Binding base for the activity_alarm_settings layout. It exposes a Toolbar, a Switch, three
 * ConstraintLayout rows, two TextViews and two plain Views as public fields, with no field for the
 * root. The overloads without a component argument use DataBindingUtil's default component and
 * forward to the deprecated ones. Those pass the layout id to ViewDataBinding, which creates the
 * concrete binding for this layout.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.elvivan.scale.R;

public abstract class AlarmSettingsRoot extends ViewDataBinding {
  
  /**
   * Typed only as View, so callers cannot rely on any subclass behaviour.
   */
  public final View arrow1;
  public final View arrow2;
  public final Switch btnOpen;
  public final ConstraintLayout layoutForce;
  public final ConstraintLayout layoutOpen;
  public final ConstraintLayout layoutSound;
  public final TextView textForce;
  public final TextView textSound;
  public final Toolbar toolbar;
  
  /**
   * The nine views arrive in alphabetical field order, which differs from their slot order in the
   * subclass. Each argument must still match its declared type, or the cast in the subclass fails.
   */
  protected AlarmSettingsRoot(Object _bindingComponent, View _root, int _localFieldCount,
      View arrow1, View arrow2, Switch btnOpen, ConstraintLayout layoutForce,
      ConstraintLayout layoutOpen, ConstraintLayout layoutSound, TextView textForce,
      TextView textSound, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.btnOpen = btnOpen;
    this.layoutForce = layoutForce;
    this.layoutOpen = layoutOpen;
    this.layoutSound = layoutSound;
    this.textForce = textForce;
    this.textSound = textSound;
    this.toolbar = toolbar;
  }
  
  public static AlarmSettingsRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlarmSettingsRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the view is
    // not added to it.
    return ViewDataBinding.<AlarmSettingsRoot>inflateInternal(inflater, R.layout.activity_alarm_settings, root, attachToRoot, component);
  }
  
  public static AlarmSettingsRoot inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlarmSettingsRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<AlarmSettingsRoot>inflateInternal(inflater, R.layout.activity_alarm_settings, null, false, component);
  }
  
  public static AlarmSettingsRoot bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlarmSettingsRoot bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on a view already inflated from activity_alarm_settings, cast to
    // this type.
    return (AlarmSettingsRoot)bind(component, view, R.layout.activity_alarm_settings);
  }
}
