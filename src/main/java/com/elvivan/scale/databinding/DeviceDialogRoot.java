/*
 * Exposes the views of R.layout.dialog_device and an Integer status whose value decides which of
 * them are shown. The subclass implements setStatus to store the value and trigger a rebind, and
 * getStatus returns the stored value, which may be null. The inflate and bind overloads all
 * resolve through ViewDataBinding with the dialog_device layout id. The short forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvivan.scale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvivan.scale.R;

public abstract class DeviceDialogRoot extends ViewDataBinding {
    /**
     * The status-driven visibility pass controls the empty icon and text, the progress bar and the
     * list. textTitle is left for callers.
     */
    @NonNull
    public final View iconEmpty;
    @NonNull
    public final ProgressBar proLoading;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final TextView textTitle;
    /**
     * Nullable: a null status is unboxed to 0 during binding, so it shows the same views as status
     * 0.
     */
    @Bindable
    protected Integer mStatus;

    /**
     * The parameter order must match the casts in the subclass constructor, which read each view
     * from a fixed index of the mapped array.
     */
    protected DeviceDialogRoot(Object _bindingComponent, View _root, int _localFieldCount
            , View iconEmpty, ProgressBar proLoading, RecyclerView recyclerView, TextView textEmpty
            , TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconEmpty = iconEmpty;
        this.proLoading = proLoading;
        this.recyclerView = recyclerView;
        this.textEmpty = textEmpty;
        this.textTitle = textTitle;
    }

    /**
     * The implementation marks the binding dirty and schedules a rebind, so the visibility changes
     * on the next pass.
     */
    public abstract void setStatus(@Nullable Integer status);
    @Nullable
    public Integer getStatus() {
        return mStatus;
    }

    @NonNull
    public static DeviceDialogRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceDialogRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root. With
        // false, root only supplies layout parameters.
        return (DeviceDialogRoot) ViewDataBinding.<DeviceDialogRoot>inflateInternal(inflater, R.layout.dialog_device, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceDialogRoot inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceDialogRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DeviceDialogRoot) ViewDataBinding
                .<DeviceDialogRoot>inflateInternal(inflater, R.layout.dialog_device, null, false, component);
    }

    @NonNull
    public static DeviceDialogRoot bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceDialogRoot bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on dialog_device being the layout that view was inflated from.
        return (DeviceDialogRoot)bind(component, view, R.layout.dialog_device);
    }
}
