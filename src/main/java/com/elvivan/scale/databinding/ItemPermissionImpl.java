/*
 * Fills a permission row from a Pms value: the icon resource becomes the image's background, and
 * the name and description go into the two labels. setPms and invalidateAll record bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * rewrites all three views when either bit is set. The constructor maps the four views, clears
 * their binding tags and invalidates, so the first pass draws the row.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.base.component.permission.Pms;

public class ItemPermissionImpl extends ItemPermission {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start; 0x1 marks a new Pms and 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ItemPermissionImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPermissionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 2 the name label and slot 3 the description label, in the order
        // the base constructor expects.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.imagePermissionIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPermissionDesc.setTag(null);
        this.textPermissionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.pms == variableId) {
            setPms((Pms) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller that the id is not a variable of this layout.
        return variableSet;
    }

    @Override
    public void setPms(Pms Pms) {
        this.mPms = Pms;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pms);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together, so bits set by a concurrent setPms are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Pms pms = null;
        java.lang.String pmsDescription = null;
        String pmsName = null;
        int pmsIcon = 0;

        // Mask 0x3 covers both bits. With a null Pms the icon is 0, and setBackgroundResource(0)
        // removes the background, while both labels get null text.
        if ((dirtyFlags & 0x3L) != 0) {

            // read pms
            pms = mPms;

            if (pms != null) {
                // read pms.name
                pmsName = pms.getName();
                // read pms.description
                pmsDescription = pms.getDescription();
                // read pms.icon
                pmsIcon = pms.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imagePermissionIcon.setBackgroundResource(pmsIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPermissionDesc, pmsDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPermissionName, pmsName);

        }
    }
}
