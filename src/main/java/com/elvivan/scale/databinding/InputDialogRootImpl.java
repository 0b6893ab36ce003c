/*
 * Binds dialog_input by locating its views and nothing more. The static table maps three view ids
 * to slots 1 to 3 of the array that mapBindings fills, slot 0 holds the root ConstraintLayout, and
 * the private constructor casts each slot into the inherited fields. No variable is stored and no
 * view value is written, so the dirty-flag cycle is empty. invalidateAll sets one bit and requests
 * a rebind, executeBindings only clears the bits, and hasPendingBindings reports whether any bit
 * remains.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.R;

public class InputDialogRootImpl extends InputDialogRoot {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_description, 1);
        sViewsWithIds.put(R.id.text_input_content, 2);
        sViewsWithIds.put(R.id.text_input_submit, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public InputDialogRootImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 4-slot array before delegating, because the inherited final view fields must
        // be passed to super as the private constructor's first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InputDialogRootImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step is what makes hasPendingBindings return
        // false after a rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, and each
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
