/*
 * Exposes the item_device layout's address TextView, icon View and name TextView, and holds the
 * scanned device as a SearchResult in the bindable field mDevice. getDevice returns that field.
 * setDevice is abstract, so a concrete subclass decides how a new value reaches the views. The
 * static factories fetch the default binding component from DataBindingUtil and forward to
 * overloads that pass the item_device layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

import com.inuker.bluetooth.library.search.SearchResult;
import com.elvivan.scale.R;

public abstract class ItemDevice extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final View icon;
    @NonNull
    public final TextView name;

    /**
     * Null until a device is set; getDevice returns null until then.
     */
    @Bindable
    protected SearchResult mDevice;

    /**
     * Views arrive in the order address, icon, name and are kept in final fields, so a subclass
     * must pass them already cast from the inflated tree.
     */
    protected ItemDevice(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address
        , View icon
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.icon = icon;
        this.name = name;
    }

    public abstract void setDevice(@Nullable SearchResult device);

    @Nullable
    public SearchResult getDevice() {
        return mDevice;
    }

    @NonNull
    public static ItemDevice inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevice inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDevice>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDevice inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevice inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDevice>inflateInternal(inflater, R.layout.item_device, null, false, component);
    }

    @NonNull
    public static ItemDevice bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDevice bind(@NonNull View view, @Nullable Object component) {
        return (ItemDevice)bind(component, view, R.layout.item_device);
    }
}
