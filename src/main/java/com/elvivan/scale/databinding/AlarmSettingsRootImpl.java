/*
 * Concrete binding for activity_alarm_settings. The constructor maps the inflated tree into a
 * ten-slot array. Slot 0 is the root ConstraintLayout, kept privately, and slots 1 to 9 hold the
 * views registered in the static table. It then passes those nine views to the base constructor in
 * its parameter order. The layout has no variables or observed fields. The dirty flag only marks a
 * pending rebind, and executeBindings clears it without updating any view.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.elvivan.scale.R;

public class AlarmSettingsRootImpl extends AlarmSettingsRoot {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put fixes the array index for one view. The constructor's casts read the same
        // indexes, so the two must change together.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_open, 2);
        sViewsWithIds.put(R.id.btn_open, 3);
        sViewsWithIds.put(R.id.layout_force, 4);
        sViewsWithIds.put(R.id.text_force, 5);
        sViewsWithIds.put(R.id.arrow1, 6);
        sViewsWithIds.put(R.id.layout_sound, 7);
        sViewsWithIds.put(R.id.text_sound, 8);
        sViewsWithIds.put(R.id.arrow2, 9);
    }
    // views
    private final ConstraintLayout mboundView0;

    public AlarmSettingsRootImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlarmSettingsRootImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, so the indexes jump around. arrow1 is 6, arrow2 9,
        // btnOpen 3, layoutForce 4, layoutOpen 2, layoutSound 7, textForce 5, textSound 8 and
        // toolbar 1. A wrong index would cast the wrong view and fail at construction.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[9]
            , (Switch) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings has read from the root before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Reading and zeroing together under the lock leaves hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
