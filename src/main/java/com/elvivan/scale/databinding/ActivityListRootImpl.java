/*
 * Concrete binding for activity_list. The constructor maps the inflated tree into a five-slot
 * array, with the root at slot 0 and the four id-bearing views at slots 1 to 4. It then passes
 * them to the base constructor in its own parameter order. The layout has no variables or observed
 * fields. The dirty flag only marks a pending rebind, and executeBindings clears it without
 * updating any view.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivan.scale.R;

public class ActivityListRootImpl extends ActivityListRoot {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which array index each view lands in. The constructor below
        // reads those same indexes.
        sViewsWithIds.put(R.id.label_index, 1);
        sViewsWithIds.put(R.id.label_time, 2);
        sViewsWithIds.put(R.id.label_force, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityListRootImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityListRootImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. labelForce is slot 3,
        // labelIndex 1, labelTime 2, layoutRoot 0 and recyclerView 4. Changing a slot number in
        // the table requires changing the matching index here.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            );
        // Removes the tag mapBindings has read from the root, then setRootTag stores this binding
        // on the root view.
        this.layoutRoot.setTag(null);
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
        // Copying and zeroing the flag under the lock leaves hasPendingBindings false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
