/*
 * Writes a scanned device's address and name into two TextViews. setDevice, called directly or
 * through setVariable, stores the SearchResult, raises flag 0x1 under the lock and requests a
 * rebind. invalidateAll, called at the end of the constructor, raises 0x2. executeBindings takes
 * and clears the flags in one locked step; when either bit was set, it reads the name and address
 * and writes both views. A name equal to the text "NULL" is replaced by the unknown string
 * resource.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;

public class ItemDeviceImpl extends ItemDevice {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 3; name (slot 1) and address (slot 2) are not in
        // this table, and the constructor clears their tags.
        sViewsWithIds.put(R.id.icon, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemDeviceImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.address.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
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
        // Any other variable id leaves the binding unchanged and makes the method return false.
        if (BR.device == variableId) {
            setDevice((com.inuker.bluetooth.library.search.SearchResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.inuker.bluetooth.library.search.SearchResult Device) {
        // Stored before the flag is raised, so the next executeBindings reads this device;
        // notifyPropertyChanged then lets listeners on this binding see the change.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setDevice arriving after this snapshot
        // raises a bit that a later rebind will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = null;
        boolean NULLDeviceNamedeviceNULL = false;
        java.lang.String deviceAddress = null;
        com.inuker.bluetooth.library.search.SearchResult device = mDevice;
        java.lang.String nameAndroidStringUnknownDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0L) {



                // With a null device both strings stay null, so the address view gets null and the
                // "NULL" check below is false.
                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                    // read device.address
                    deviceAddress = device.getAddress();
                }


                // read ("NULL").equals(device.name)
                NULLDeviceNamedeviceNULL = ("NULL").equals(deviceName);
            if((dirtyFlags & 0x3L) != 0) {
                if(NULLDeviceNamedeviceNULL) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ("NULL").equals(device.name) ? name.resources.getString(R.string.unknown) : device.name
                nameAndroidStringUnknownDeviceName = (NULLDeviceNamedeviceNULL) ? name.getResources().getString(R.string.unknown) : deviceName;
        }
        // Example: a device named "NULL" shows the unknown string from the name view's resources,
        // one named "Kitchen" shows "Kitchen", and a null name is not equal to "NULL" and is
        // passed on as null.
        if ((dirtyFlags & 0x3L) != 0L) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, deviceAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameAndroidStringUnknownDeviceName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll, and reset to 0 by each
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
        flag 2 (0x4L): ("NULL").equals(device.name)
        flag 3 (0x8L): ("NULL").equals(device.name)
    flag mapping end*/
}
