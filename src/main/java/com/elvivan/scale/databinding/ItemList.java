/*
 * Exposes the item_list layout's three TextViews labelAvg, labelDuration and labelPeak, and holds
 * two bindable values: a start time as a Long and a DataPackage. Each value has a getter that
 * returns its protected field and an abstract setter, so a concrete subclass decides how the
 * values reach the labels. The static factories fetch DataBindingUtil.getDefaultComponent() and
 * forward to overloads that pass the item_list layout id to ViewDataBinding.inflateInternal or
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

import com.elvivan.scale.R;
import com.elvivan.scale.model.DataPackage;

public abstract class ItemList extends ViewDataBinding {
    @NonNull
    public final TextView labelAvg;
    @NonNull
    public final TextView labelDuration;
    @NonNull
    public final TextView labelPeak;

    /**
     * Boxed Long, so the start time can be null; it stays null until it is set.
     */
    @Bindable
    protected Long mStartTime;
    /**
     * Null until a DataPackage is set; getData returns it as stored.
     */
    @Bindable
    protected DataPackage mData;

    /**
     * The three labels arrive in the order avg, duration, peak and are kept final, so they must
     * already be cast from the inflated tree.
     */
    protected ItemList(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelAvg
        , TextView labelDuration
        , TextView labelPeak
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelAvg = labelAvg;
        this.labelDuration = labelDuration;
        this.labelPeak = labelPeak;
    }

    public abstract void setStartTime(@Nullable Long startTime);

    @Nullable
    public Long getStartTime() {
        return mStartTime;
    }

    public abstract void setData(@Nullable DataPackage data);

    @Nullable
    public DataPackage getData() {
        return mData;
    }

    @NonNull
    public static ItemList inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemList inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemList>inflateInternal(inflater, R.layout.item_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemList inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemList inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the view comes back unattached for the caller to
        // place.
        return ViewDataBinding.<ItemList>inflateInternal(inflater, R.layout.item_list, null, false, component);
    }

    @NonNull
    public static ItemList bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemList bind(@NonNull View view, @Nullable Object component) {
        // Passes the given component, which may be null, along with the item_list layout id.
        return (ItemList)bind(component, view, R.layout.item_list);
    }
}
