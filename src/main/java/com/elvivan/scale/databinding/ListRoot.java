/*
 * Declares the binding for the list screen layout, exposing its three header labels and the
 * RecyclerView as final fields set once in the constructor. It has no bindable variables, so
 * callers use it only to reach views. inflate builds the screen from R.layout.fragment_list and
 * bind wraps a view already built from it, with the overloads that take no component forwarding
 * DataBindingUtil's default component.
 */
package com.elvivan.scale.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvivan.scale.R;

public abstract class ListRoot extends ViewDataBinding {
    public final TextView labelForce;
    public final TextView labelIndex;
    public final TextView labelTime;
    public final RecyclerView recyclerView;

    protected ListRoot(Object _bindingComponent, View _root, int _localFieldCount, TextView labelForce
            , TextView labelIndex, TextView labelTime, RecyclerView recyclerView) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelForce = labelForce;
        this.labelIndex = labelIndex;
        this.labelTime = labelTime;
        this.recyclerView = recyclerView;
    }

    public static ListRoot inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListRoot inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (ListRoot) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, _bindingComponent);
    }

    public static ListRoot inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListRoot inflate(android.view.LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is detached and gets no
        // parent layout parameters.
        return (ListRoot) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, null, false, _bindingComponent);
    }

    public static ListRoot bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListRoot bind(android.view.View view, Object _bindingComponent) {
        // The cast assumes the view came from fragment_list.
        return (ListRoot) bind(_bindingComponent, view, R.layout.fragment_list);
    }
}
