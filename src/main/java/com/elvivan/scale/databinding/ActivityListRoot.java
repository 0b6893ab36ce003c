/*
 * Binding base for the activity_list layout, exposing three TextView labels, the root LinearLayout
 * and a RecyclerView as public fields. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass the layout id
 * to ViewDataBinding, which creates the matching concrete binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivan.scale.R;

public abstract class ActivityListRoot extends ViewDataBinding {
  
  public final TextView labelForce;
  public final TextView labelIndex;
  public final TextView labelTime;
  public final LinearLayout layoutRoot;
  public final RecyclerView recyclerView;
  
  /**
   * Parameters are in alphabetical field order, not the order the views appear in the layout. The
   * subclass maps each one from its slot index.
   */
  protected ActivityListRoot(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelForce, TextView labelIndex, TextView labelTime, LinearLayout layoutRoot,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelForce = labelForce;
    this.labelIndex = labelIndex;
    this.labelTime = labelTime;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
  }
  
  public static ActivityListRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityListRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return ViewDataBinding.<ActivityListRoot>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }
  
  public static ActivityListRoot inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityListRoot inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityListRoot>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }
  
  public static ActivityListRoot bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityListRoot bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on a view already inflated from activity_list, cast to this type.
    return (ActivityListRoot)bind(component, view, R.layout.activity_list);
  }
}
