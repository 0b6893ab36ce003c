/*
 * A concrete binding for the list screen that only locates views. The static id table maps
 * label_index, label_time, label_force and recyclerView to slots 1 to 4, and mapBindings fills a
 * five-slot array whose slot 0 is the root LinearLayout. Nothing is written into the views;
 * executeBindings just clears the dirty flags, so hasPendingBindings turns false after the first
 * pass.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvivan.scale.R;

public class ListRootImpl extends ListRoot {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, so the constructor clears only
        // the root's tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_index, 1);
        sViewsWithIds.put(R.id.label_time, 2);
        sViewsWithIds.put(R.id.label_force, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListRootImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListRootImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the force label, slot 1 the index label and slot 2 the time label, in the
        // order the base constructor takes them.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it makes a rebind pass run so the pending state gets
            // cleared.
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

    @Override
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
