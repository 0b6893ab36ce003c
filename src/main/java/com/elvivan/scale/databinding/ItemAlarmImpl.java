/*
 * Shows an Alarm's name in a TextView and gives vSelected a checked or unchecked drawable as
 * background. setItem, called directly or through setVariable, stores the Alarm, raises bit 0x1 of
 * mDirtyFlags under the lock and requests a rebind; invalidateAll raises 0x2 instead.
 * executeBindings later takes and clears the flags in one locked step. If either bit was set, it
 * reads the Alarm and writes both views. The constructor ends with invalidateAll, so the views are
 * written once even if no Alarm is ever set.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;

public class ItemAlarmImpl extends ItemAlarm {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the audition button is found by id, at slot 3; slots 1 (vSelected) and 2 (the name
        // text) are not in this table, and the constructor clears their tags.
        sViewsWithIds.put(R.id.btn_audition, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAlarmImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlarmImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.vSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than the item property returns false, so a caller can tell the variable was
        // not accepted.
        if (BR.item == variableId) {
            setItem((com.elvivan.scale.model.Alarm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.elvivan.scale.model.Alarm Item) {
        // The field is written before the flag is raised, so an executeBindings that sees 0x1 also
        // reads this Alarm.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock, so a setter that runs during the rest of
        // this method raises a fresh bit and another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.elvivan.scale.model.Alarm item = mItem;
        boolean itemSelected = false;
        android.graphics.drawable.Drawable vSelectedItemSelectedVectorCheckedVSelectedItemSelectedVectorUnchecked = null;

        if ((dirtyFlags & 0x3L) != 0L) {



                // A null Alarm leaves the name null and selected false, so the name view receives
                // null and the unchecked drawable is used.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.selected ? @drawable/vector_checked : @drawable/vector_unchecked
                vSelectedItemSelectedVectorCheckedVSelectedItemSelectedVectorUnchecked = getDrawableFromResource(vSelected, itemSelected ? R.drawable.vector_checked : R.drawable.vector_unchecked);
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // views are written; a later setItem leaves 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0L) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.vSelected, vSelectedItemSelectedVectorCheckedVSelectedItemSelectedVectorUnchecked);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.selected ? @drawable/vector_checked : @drawable/vector_unchecked
        flag 3 (0x8L): item.selected ? @drawable/vector_checked : @drawable/vector_unchecked
    flag mapping end*/
}
