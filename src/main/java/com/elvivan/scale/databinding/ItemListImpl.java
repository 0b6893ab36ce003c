/*
 * Binds a DataPackage to the three labels of a list row. Setters and invalidateAll record work as
 * bits in mDirtyFlags and then request a rebind. executeBindings later takes and clears those bits
 * under the lock, and when the data bit or the invalidate bit is set it writes the row's united
 * value, position and formatted time into the labels. The constructor maps the inflated views into
 * a four-slot array, clears their binding tags, then calls invalidateAll so the first pass fills
 * every label.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.model.DataPackage;

public class ItemListImpl extends ItemList {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the row counts as pending until the first executeBindings; bit
     * 0x2 marks a new data value and 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ItemListImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout and slots 1 to 3 are the labels; with no id table, the views
        // are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.labelAvg.setTag(null);
        this.labelDuration.setTag(null);
        this.labelPeak.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.startTime == variableId) {
            setStartTime((Long) variable);
        } else if (BR.data == variableId) {
            setData((DataPackage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStartTime(Long StartTime) {
        // Only stores the value: no dirty bit is set and executeBindings never reads it, so no
        // label changes here.
        this.mStartTime = StartTime;
    }

    @Override
    public void setData(DataPackage Data) {
        this.mData = Data;
        synchronized (this) {
            // The bit is set before the rebind request, so the next pass sees the new data even if
            // an earlier pass is already running.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter running after this
            // point sets a fresh bit that a later pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DataPackage data = mData;
        int dataPosition = 0;
        java.lang.String stringValueOfDataPosition = null;
        float dataTime = 0.0f;
        java.lang.String dataUnitedValue = null;
        java.lang.String stringFormatDataTimeEnglishDataTime = null;

        // Mask 0x6 covers the data bit and the invalidate bit. With a null data package the labels
        // still update: position 0 gives "0", time 0.0 gives "0.00" and the united value stays
        // null. A time of 3.14159 shows as "3.14", always with a dot because of the English
        // locale.
        if ((dirtyFlags & 0x6L) != 0) {

            // read data
            if (data != null) {
                // read data.position
                dataPosition = data.getPosition();
                // read data.time
                dataTime = data.getTime();
                // read data.unitedValue()
                dataUnitedValue = data.unitedValue();
            }


            // read String.valueOf(data.position)
            stringValueOfDataPosition = String.valueOf(dataPosition);
            // read String.format(Locale.ENGLISH, "%.2f", data.time)
            stringFormatDataTimeEnglishDataTime = String.format(java.util.Locale.ENGLISH, "%.2f", dataTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.labelAvg, dataUnitedValue);
            TextViewBindingAdapter.setText(this.labelDuration, stringValueOfDataPosition);
            TextViewBindingAdapter.setText(this.labelPeak, stringFormatDataTimeEnglishDataTime);

        }
    }
}
