/*
 * Concrete binding for the permission dialog. It collects the root and five views found by ID into
 * a six-slot array and hands them to PermissionDialogRoot. It declares no variables and observes
 * no fields, so a rebind only resets the dirty flags.
 */
package com.elvivan.scale.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.R;

public class PermissionDialogRootImpl extends PermissionDialogRoot {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout and these IDs fill slots 1 to 5, which is why mapBindings below is
    // given 6.
    sViewsWithIds.put(R.id.text_dialog_title, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.view_divider2, 3);
    sViewsWithIds.put(R.id.text_dialog_reject, 4);
    sViewsWithIds.put(R.id.text_dialog_accept, 5);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  // StateFields
  private long mDirtyFlags = -1L;

  public PermissionDialogRootImpl(
          @Nullable android.databinding.DataBindingComponent bindingComponent,
          @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PermissionDialogRootImpl(android.databinding.DataBindingComponent bindingComponent,
          View root, Object[] bindings) {
    // 0 observed-field slots, matching onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
    );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first pass with bit 0x1 set; that pass only clears the bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // No view is written; the pass just consumes the flags so hasPendingBindings turns false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
