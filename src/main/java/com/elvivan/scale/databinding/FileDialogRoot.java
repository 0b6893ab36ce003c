/*
 * Exposes the list, path, title, empty and select text views of R.layout.dialog_file. The layout
 * declares no variables, so the class offers no setter or getter beyond these fields. The inflate
 * and bind overloads all go through ViewDataBinding with the dialog_file id and cast the result.
 * The short forms supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivan.scale.R;

public abstract class FileDialogRoot extends ViewDataBinding {
    /**
     * These fields are final and assigned once in the constructor. Callers fill the list and the
     * texts directly, because the binding pushes nothing into them.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final TextView textPath;
    @NonNull
    public final TextView textSelect;
    @NonNull
    public final TextView textTitle;

    /**
     * The parameter order must match the casts in the subclass constructor. All five views after
     * the first are TextViews, so a swap would compile but bind the wrong view.
     */
    protected FileDialogRoot(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, TextView textEmpty, TextView textPath, TextView textSelect
            , TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textEmpty = textEmpty;
        this.textPath = textPath;
        this.textSelect = textSelect;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FileDialogRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root. With
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileDialogRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FileDialogRoot) ViewDataBinding.<FileDialogRoot>inflateInternal(inflater, R.layout.dialog_file, root, attachToRoot, component);
    }

    @NonNull
    public static FileDialogRoot inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileDialogRoot inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false inflates the layout detached and without parent layout
        // parameters.
        return (FileDialogRoot) ViewDataBinding
                .<FileDialogRoot>inflateInternal(inflater, R.layout.dialog_file, null, false, component);
    }

    @NonNull
    public static FileDialogRoot bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileDialogRoot bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on dialog_file being the layout that view was inflated from.
        return (FileDialogRoot)bind(component, view, R.layout.dialog_file);
    }
}
