/*
 * Binding base for the dialog_alarm layout, exposing its RecyclerView and title TextView; it has
 * no field for the root view. The overloads without a component argument use DataBindingUtil's
 * default component and forward to the deprecated ones. Those pass the layout id to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivan.scale.R;

public abstract class AlarmDialogRoot extends ViewDataBinding {
  
  public final RecyclerView recyclerView;
  public final TextView title;
  
  /**
   * Receives only the two named views. The root is kept by AlarmDialogRootImpl, which passes a
   * field count of zero.
   */
  protected AlarmDialogRoot(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }
  
  public static AlarmDialogRoot inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlarmDialogRoot inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<AlarmDialogRoot>inflateInternal(inflater, R.layout.dialog_alarm, root, attachToRoot, component);
  }
  
  public static AlarmDialogRoot inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlarmDialogRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<AlarmDialogRoot>inflateInternal(inflater, R.layout.dialog_alarm, null, false, component);
  }
  
  public static AlarmDialogRoot bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlarmDialogRoot bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on a view already inflated from dialog_alarm, cast to this type.
    return (AlarmDialogRoot)bind(component, view, R.layout.dialog_alarm);
  }
}
