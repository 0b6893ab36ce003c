/*
 * Base binding for the dialog_permission layout, holding typed references to its RecyclerView,
 * title, accept and reject texts and divider. It offers static factories that inflate that layout
 * or bind an existing view. The factories without a component argument forward to the deprecated
 * ones using DataBindingUtil's default component, and those cast the library's result to this
 * type.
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

public abstract class PermissionDialogRoot extends ViewDataBinding {

  // views
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textDialogAccept;
  @NonNull
  public final TextView textDialogReject;
  @NonNull
  public final TextView textDialogTitle;
  @NonNull
  public final View viewDivider2;

  /**
   * Stores the views the subclass picked from its bindings array; localFieldCount sizes the base
   * class's observed-field slots.
   */
  protected PermissionDialogRoot(Object bindingComponent,
          android.view.View root_, int localFieldCount
          , RecyclerView recyclerView
          , TextView textDialogAccept
          , TextView textDialogReject
          , TextView textDialogTitle
          , View viewDivider2
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
    this.textDialogAccept = textDialogAccept;
    this.textDialogReject = textDialogReject;
    this.textDialogTitle = textDialogTitle;
    this.viewDivider2 = viewDivider2;
  }

  @NonNull
  public static PermissionDialogRoot inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogRoot inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object component) {
    // The cast holds because the layout id passed is dialog_permission, which selects this binding
    // type.
    return (PermissionDialogRoot) ViewDataBinding.inflateInternal(inflater,
            com.elvivan.scale.R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionDialogRoot inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogRoot inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return (PermissionDialogRoot) ViewDataBinding.inflateInternal(inflater,
            com.elvivan.scale.R.layout.dialog_permission, null, false, component);
  }

  @NonNull
  public static PermissionDialogRoot bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogRoot bind(@NonNull View view,
          @Nullable Object component) {
    // The layout id tells the library which binding to build for an already inflated view.
    return (PermissionDialogRoot) bind(component, view, com.elvivan.scale.R.layout.dialog_permission);
  }

}
