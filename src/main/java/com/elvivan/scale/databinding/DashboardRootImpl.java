/*
 * Turns a DataPackage into text, progress and widget state on the dashboard layout. The
 * constructor maps 21 views out of the inflated tree and requests a full bind. setData and
 * invalidateAll raise bits in mDirtyFlags and schedule a rebind. executeBindings later copies and
 * clears those bits; when 0x1 or 0x2 is among them, it reads the package once and pushes the
 * derived values to forceMain, proMain and four text views. A null package is accepted, and every
 * derived value then falls back to a default.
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
import com.elvivan.scale.model.DataPackage;

public class DashboardRootImpl extends DashboardRoot  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 7 to 20 come from view ids. Indices 0 to 6 hold the root and the six views with
        // bound expressions, which the constructor picks out by position.
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.icon_title, 8);
        sViewsWithIds.put(R.id.btn_setting, 9);
        sViewsWithIds.put(R.id.container_dashboard, 10);
        sViewsWithIds.put(R.id.guideline_bottom, 11);
        sViewsWithIds.put(R.id.layout_zero, 12);
        sViewsWithIds.put(R.id.label_rel, 13);
        sViewsWithIds.put(R.id.force_left, 14);
        sViewsWithIds.put(R.id.force_right, 15);
        sViewsWithIds.put(R.id.layout_peak, 16);
        sViewsWithIds.put(R.id.text_peak, 17);
        sViewsWithIds.put(R.id.force_peak, 18);
        sViewsWithIds.put(R.id.btn_log, 19);
        sViewsWithIds.put(R.id.btn_alarm, 20);
    }
    /**
     * Bit 0x1 means the data changed and 0x2 means everything must be rebound. The initial -1
     * keeps hasPendingBindings true until the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public DashboardRootImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 21 covers indices 0 through 20. An id mapped to a higher index would need a
        // larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DashboardRootImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (com.elvivan.scale.widget.ForceView) bindings[14]
            , (com.elvivan.scale.widget.ForceView) bindings[4]
            , (com.elvivan.scale.widget.ForceView) bindings[18]
            , (com.elvivan.scale.widget.ForceView) bindings[15]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.elvivan.scale.widget.ArcProgress) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that marked the bound views and the root for mapBindings.
        this.forceMain.setTag(null);
        this.proMain.setTag(null);
        this.root.setTag(null);
        this.textPower.setTag(null);
        this.textRel.setTag(null);
        this.textSpeed.setTag(null);
        this.textZero.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending data bit, which loses nothing because 0x2 alone already
                // passes the 0x3 test that recomputes every expression.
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
        if (BR.data == variableId) {
            setData((com.elvivan.scale.model.DataPackage) variable);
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
    public void setData(@Nullable DataPackage Data) {
        // The field is assigned before the dirty bit is raised, so a pass triggered by that bit
        // reads the new package.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property hear about the change first. requestRebind then schedules
        // executeBindings instead of running it in this call.
        notifyPropertyChanged(BR.data);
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
        // These starting values are what a null package produces: value 0, power 0 giving "0%", a
        // null speed that selects the slow label, and null text for the zero mode and relative
        // fields.
        float dataValue = 0f;
        boolean dataSpeedEqualsSpeedFAST = false;
        java.lang.String dataZeroModeValue = null;
        com.elvivan.scale.model.enums.Speed dataSpeed = null;
        int dataPower = 0;
        java.lang.String dataPowerPercent = null;
        com.elvivan.scale.model.DataPackage data = mData;
        com.elvivan.scale.model.enums.ZeroMode dataZeroMode = null;
        java.lang.String dataUnitedZero = null;

        // Either a new package (0x1) or a full invalidate (0x2) triggers a single read of every
        // property used below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.value
                    dataValue = data.getValue();
                    // read data.speed
                    dataSpeed = data.getSpeed();
                    // read data.power
                    dataPower = data.getPower();
                    // read data.zeroMode
                    dataZeroMode = data.getZeroMode();
                    // read data.unitedZero()
                    dataUnitedZero = data.unitedZero();
                }


                // read data.speed == Speed.FAST
                dataSpeedEqualsSpeedFAST = (dataSpeed) == (com.elvivan.scale.model.enums.Speed.FAST);
                // read data.power + "%"
                dataPowerPercent = (dataPower) + ("%");
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSpeedEqualsSpeedFAST) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.zeroMode.value
                dataZeroModeValue = ((dataZeroMode) != (null)) ? (dataZeroMode.getValue()) : (null);
        }
        // Views are written only under the same condition, so a pass without either bit leaves
        // them as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            // forceMain receives the package itself, null included.
            this.forceMain.setData(data);
            this.proMain.setProgress(dataValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPower, dataPowerPercent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRel, dataUnitedZero);
            // The label strings are looked up through the text view's own resources. Speed FAST
            // picks label_speed_fast; any other speed, or a null package, picks label_speed_slow.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSpeed, dataSpeedEqualsSpeedFAST ? textSpeed.getResources().getString(R.string.label_speed_fast) : textSpeed.getResources().getString(R.string.label_speed_slow));
            // zeroMode.getValue() is called only when zeroMode is non-null, so a missing mode sets
            // null text instead of throwing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textZero, dataZeroModeValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.speed == Speed.FAST is false
        flag 3 (0x8L): data.speed == Speed.FAST is true
    flag mapping end*/
}
