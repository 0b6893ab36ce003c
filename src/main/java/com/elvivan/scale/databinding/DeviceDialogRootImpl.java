/*
 * Maps a numeric status onto the visibility of the loading bar, the device list, and the
 * empty-state icon and text in the dialog_device layout. setStatus and invalidateAll raise dirty
 * bits and schedule a rebind. executeBindings copies and clears the bits, unboxes the status (null
 * becomes 0) and hands four booleans to LineBindingAdapter.visible. Traced through the code: 0
 * shows loading only, 1 shows loading and the list, 2 shows the empty icon and text only, 3 shows
 * the list only, and any other value passes false for all four.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineBindingAdapter;

public class DeviceDialogRootImpl extends DeviceDialogRoot  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id, at index 5. Indices 0 to 4 are the root and the four
        // views with bound expressions.
        sViewsWithIds.put(R.id.text_title, 5);
    }
    /**
     * Bit 0x1 marks a new status and 0x2 a full invalidate. The initial -1 keeps the binding
     * pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DeviceDialogRootImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceDialogRootImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that marked the root and the four bound views for mapBindings.
        this.iconEmpty.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proLoading.setTag(null);
        this.recyclerView.setTag(null);
        this.textEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending status bit, which loses nothing because 0x2 alone passes
                // every 0x3 test below.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that the layout does not declare
        // it.
        if (BR.status == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStatus(@Nullable Integer Status) {
        // The field is assigned before the dirty bit is raised, so the pass triggered by that bit
        // reads the new status.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so bits set while this pass runs survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer status = mStatus;
        // safeUnbox turns a null status into 0, so binding never throws on a missing value.
        int safeUnboxStatus = 0;
        boolean safeUnboxStatusInt1 = false;
        boolean safeUnboxStatusInt2 = false;
        boolean safeUnboxStatusInt0 = false;
        boolean safeUnboxStatusInt3 = false;
        boolean loadingVisible = false;
        boolean listVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(status)
                safeUnboxStatus = ViewDataBinding.safeUnbox(status);
                // read safeUnbox(status) == 1
                safeUnboxStatusInt1 = (safeUnboxStatus) == (1);
                // read safeUnbox(status) == 2
                safeUnboxStatusInt2 = (safeUnboxStatus) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x20 record status == 1, and 0x4 and 0x10 record the opposite. The
                // tests below read 0x4 and 0x10 to skip comparisons whose result cannot change the
                // outcome.
                if(safeUnboxStatusInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Computed only when status is not 1. With status 1 this stays false, which does not
        // matter because loadingVisible is then already true.
        if ((dirtyFlags & 0x4L) != 0) {
                // read safeUnbox(status) == 0
                safeUnboxStatusInt0 = (safeUnboxStatus) == (0);
        }
        // Computed only when status is not 1. With status 1, listVisible is true regardless of
        // this value.
        if ((dirtyFlags & 0x10L) != 0) {
                // read safeUnbox(status) == 3
                safeUnboxStatusInt3 = (safeUnboxStatus) == (3);
        }

        // Example: status 2 gives false for int1, int0 and int3, so loading and the list are both
        // hidden while the empty views get true.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(status) == 1 ? true : safeUnbox(status) == 0
                loadingVisible = ((safeUnboxStatusInt1) ? (true) : (safeUnboxStatusInt0));
                // read safeUnbox(status) == 1 ? true : safeUnbox(status) == 3
                listVisible = ((safeUnboxStatusInt1) ? (true) : (safeUnboxStatusInt3));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The empty icon and the empty text share one condition, status == 2, so they always
            // appear together.
            LineBindingAdapter.visible(this.iconEmpty, safeUnboxStatusInt2);
            LineBindingAdapter.visible(this.proLoading, loadingVisible);
            LineBindingAdapter.visible(this.recyclerView, listVisible);
            LineBindingAdapter.visible(this.textEmpty, safeUnboxStatusInt2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(status) == 1 is false, loading visibility
        flag 3 (0x8L): safeUnbox(status) == 1 is true, loading visibility
        flag 4 (0x10L): safeUnbox(status) == 1 is false, list visibility
        flag 5 (0x20L): safeUnbox(status) == 1 is true, list visibility
    flag mapping end*/
}
