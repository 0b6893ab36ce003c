/*
 * Exposes the item_file layout's icon View and name TextView, and holds the FileNode the row shows
 * in the bindable field mFile. getFile returns that field. setFile is abstract, so a concrete
 * subclass decides how a new node reaches the views. The static factories fetch
 * DataBindingUtil.getDefaultComponent() and forward to overloads that hand the item_file layout id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.elvivan.scale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivan.scale.R;
import com.elvivan.scale.model.FileNode;

public abstract class ItemFile extends ViewDataBinding {
    @NonNull
    public final View icon;
    @NonNull
    public final TextView name;

    /**
     * Null until a FileNode is set, and getFile returns null until then.
     */
    @Bindable
    protected FileNode mFile;

    /**
     * Views arrive as icon then name and are kept in final fields, so they must be cast from the
     * inflated tree before this call.
     */
    protected ItemFile(Object _bindingComponent, View _root, int _localFieldCount
        , View icon
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    public abstract void setFile(@Nullable FileNode file);

    @Nullable
    public FileNode getFile() {
        return mFile;
    }

    @NonNull
    public static ItemFile inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFile inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFile>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFile inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFile inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the row comes back unattached and the caller adds it to
        // its container.
        return ViewDataBinding.<ItemFile>inflateInternal(inflater, R.layout.item_file, null, false, component);
    }

    @NonNull
    public static ItemFile bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFile bind(@NonNull View view, @Nullable Object component) {
        return (ItemFile)bind(component, view, R.layout.item_file);
    }
}
