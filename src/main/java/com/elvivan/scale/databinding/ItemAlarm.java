/*
 * Exposes the item_alarm layout's audition TextView and its vSelected View, and holds the Alarm
 * the row shows in the bindable field mItem. getItem returns that field directly. setItem is
 * abstract, so a concrete subclass decides how a new Alarm becomes view updates. The static
 * factories fetch DataBindingUtil.getDefaultComponent() and forward to the overload taking a
 * component, which passes the item_alarm layout id to ViewDataBinding.inflateInternal or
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
import com.elvivan.scale.model.Alarm;

public abstract class ItemAlarm extends ViewDataBinding {
    @NonNull
    public final TextView btnAudition;
    @NonNull
    public final View vSelected;

    /**
     * Protected so the subclass setter can store into it; stays null until an Alarm is set, and
     * getItem returns null until then.
     */
    @Bindable
    protected Alarm mItem;

    protected ItemAlarm(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAudition
        , View vSelected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAudition = btnAudition;
        this.vSelected = vSelected;
    }

    public abstract void setItem(@Nullable Alarm item);

    @Nullable
    public Alarm getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAlarm inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlarm inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAlarm>inflateInternal(inflater, R.layout.item_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlarm inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlarm inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row view comes back detached and the caller
        // adds it to its container.
        return ViewDataBinding.<ItemAlarm>inflateInternal(inflater, R.layout.item_alarm, null, false, component);
    }

    @NonNull
    public static ItemAlarm bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlarm bind(@NonNull View view, @Nullable Object component) {
        return (ItemAlarm)bind(component, view, R.layout.item_alarm);
    }
}
