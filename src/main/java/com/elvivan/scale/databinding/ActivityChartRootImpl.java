/*
 * Concrete binding for activity_chart. The constructor walks the inflated view tree once, collects
 * the root and the chart into an array indexed by the slots in the static table, and hands them to
 * the base class. The layout declares no variables or observable fields. The dirty flag therefore
 * only records that a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.elvivan.scale.R;

public class ActivityChartRootImpl extends ActivityChartRoot {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chart is slot 1, and slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.lineChart, 1);
    }

    public ActivityChartRootImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 must equal the number of slots: the root at 0 plus the one id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityChartRootImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LineChart) bindings[1]
            );
        // Clears the tag that mapBindings has already read from the root. setRootTag then stores
        // this binding on the root view so that bind() can find it later.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // The field starts with all bits set; this call replaces it with 0x1 and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables whose changes need separate
                // bits.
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
        // Reading and zeroing under the lock means hasPendingBindings returns false once this has
        // run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
