/*
 * Shows a FileNode's name and sets the icon's background to a folder drawable for folders and a
 * file drawable otherwise. setFile, called directly or through setVariable, stores the node,
 * raises flag 0x1 under the lock and requests a rebind. invalidateAll, called at the end of the
 * constructor, raises 0x2. executeBindings takes and clears the flags in one locked step, and when
 * either bit was set it writes both views.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;

public class ItemFileImpl extends ItemFile {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: the root, icon and name slots are all filled without this
        // table, and the constructor clears the icon's and name's tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemFileImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 3, matching root at 0, icon at 1 and name at 2 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFileImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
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
        // Other ids return false and leave the file untouched.
        if (BR.file == variableId) {
            setFile((com.elvivan.scale.model.FileNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable com.elvivan.scale.model.FileNode File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under one lock means a setFile that runs after the snapshot
        // raises a bit the next rebind will see.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fileIsFolder = false;
        android.graphics.drawable.Drawable iconFileIsFolderFolderIconFile = null;
        com.elvivan.scale.model.FileNode file = mFile;
        java.lang.String fileName = null;

        if ((dirtyFlags & 0x3L) != 0L) {



                // A null node keeps fileIsFolder false, so the icon falls back to the file
                // drawable and the name view gets null.
                if (file != null) {
                    // read file.name
                    fileName = file.getName();
                    // read file.folder
                    fileIsFolder = file.isFolder();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(fileIsFolder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read file.folder ? @drawable/folder : @drawable/file
                iconFileIsFolderFolderIconFile = getDrawableFromResource(icon, fileIsFolder ? R.drawable.folder : R.drawable.file);
        }
        // Example: a node whose isFolder() is true and whose name is "docs" gets the folder
        // drawable and the text "docs"; right after construction, with flags 0x2 and no node, the
        // file drawable and a null name are written.
        if ((dirtyFlags & 0x3L) != 0L) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, iconFileIsFolderFolderIconFile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, fileName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
        flag 2 (0x4L): file.folder ? @drawable/folder : @drawable/file
        flag 3 (0x8L): file.folder ? @drawable/folder : @drawable/file
    flag mapping end*/
}
