/*
 * Concrete binding for the settings layout. It gathers the root and fourteen views found by ID
 * into a fifteen-slot array and passes them to SettingsRoot in the order that class expects. The
 * data variable is accepted through setVariable or setData and kept in mData. executeBindings
 * writes nothing to any view, so a rebind only clears the dirty flags.
 */
package com.elvivan.scale.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;

public class SettingsRootImpl extends SettingsRoot {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These IDs fill slots 1 to 14 and slot 0 is the root, which is why mapBindings below is given
    // 15.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.layout_device, 2);
    sViewsWithIds.put(R.id.text_mac, 3);
    sViewsWithIds.put(R.id.arrow, 4);
    sViewsWithIds.put(R.id.layout_catch, 5);
    sViewsWithIds.put(R.id.text_trigger, 6);
    sViewsWithIds.put(R.id.arrow1, 7);
    sViewsWithIds.put(R.id.layout_time, 8);
    sViewsWithIds.put(R.id.text_time, 9);
    sViewsWithIds.put(R.id.arrow3, 10);
    sViewsWithIds.put(R.id.layout_zero, 11);
    sViewsWithIds.put(R.id.arrow5, 12);
    sViewsWithIds.put(R.id.text_website_device, 13);
    sViewsWithIds.put(R.id.text_website, 14);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  // StateFields
  private long mDirtyFlags = -1L;

  public SettingsRootImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
          @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SettingsRootImpl(android.databinding.DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
    // The argument order follows the SettingsRoot constructor, not slot number: slot 4 is arrow,
    // slot 1 the toolbar.
    super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.support.v7.widget.Toolbar) bindings[1]
    );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Full rebind is bit 0x2 here. The starting -1L also counts as pending until the first pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.data is accepted; any other id returns false.
    if (BR.data == variableId) {
      setData((com.elvivan.scale.model.DataPackage) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.elvivan.scale.model.DataPackage Data) {
    // Only stores the reference for getData; no dirty bit is set and no rebind is requested.
    this.mData = Data;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Swapping the flags to 0 under the lock is all a pass does, which makes hasPendingBindings
      // false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
