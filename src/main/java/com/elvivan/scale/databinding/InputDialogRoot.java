/*
 * Exposes the three views of the dialog_input layout (an EditText, a description TextView and a
 * submit TextView) as final fields, and offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Each short factory fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes a component. That
 * overload hands the dialog_input layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The class is abstract with a protected constructor, so any instance the
 * factories return is a subclass that supplies the views.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.scale.R;

public abstract class InputDialogRoot extends ViewDataBinding {
    @NonNull
    public final EditText textInputContent;
    @NonNull
    public final TextView textInputDescription;
    @NonNull
    public final TextView textInputSubmit;

    /**
     * The views must already be found in the inflated tree before this runs, because the fields
     * are final and are set only here.
     */
    protected InputDialogRoot(Object _bindingComponent, View _root, int _localFieldCount
        , EditText textInputContent
        , TextView textInputDescription
        , TextView textInputSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInputContent = textInputContent;
        this.textInputDescription = textInputDescription;
        this.textInputSubmit = textInputSubmit;
    }

    @NonNull
    public static InputDialogRoot inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InputDialogRoot inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InputDialogRoot>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
    }

    @NonNull
    public static InputDialogRoot inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InputDialogRoot inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as parent and false for attachToRoot, so the returned root view has no
        // parent and the caller must add it to a container itself.
        return ViewDataBinding.<InputDialogRoot>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
    }

    @NonNull
    public static InputDialogRoot bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InputDialogRoot bind(@NonNull View view, @Nullable Object component) {
        return (InputDialogRoot)bind(component, view, R.layout.dialog_input);
    }
}
