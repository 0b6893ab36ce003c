/*
 * Declares the binding for the permission row layout, holding the icon image, the name and
 * description labels, and the bindable Pms value that a subclass's setPms fills. The static
 * inflate methods create the row from R.layout.item_permission, and bind attaches to a view
 * already built from that layout. The overloads without a component argument forward to the ones
 * taking DataBindingUtil's default component.
 */
package com.elvivan.scale.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivan.scale.R;
import com.elvivan.scale.base.component.permission.Pms;

public abstract class ItemPermission extends ViewDataBinding {
    public final ImageView imagePermissionIcon;
    public final TextView textPermissionDesc;
    public final TextView textPermissionName;
    @Bindable
    protected Pms mPms;

    protected ItemPermission(Object _bindingComponent, View _root, int _localFieldCount, ImageView imagePermissionIcon
            , TextView textPermissionDesc, TextView textPermissionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePermissionIcon = imagePermissionIcon;
        this.textPermissionDesc = textPermissionDesc;
        this.textPermissionName = textPermissionName;
    }

    public Pms getPms() {
        return mPms;
    }

    public abstract void setPms(Pms Pms);

    public static ItemPermission inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPermission inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the row is not
        // added to it.
        return (ItemPermission) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, root, attachToRoot, _bindingComponent);
    }

    public static ItemPermission inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPermission inflate(android.view.LayoutInflater inflater, Object _bindingComponent) {
        return (ItemPermission) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, null, false, _bindingComponent);
    }

    public static ItemPermission bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPermission bind(android.view.View view, Object _bindingComponent) {
        // The cast assumes the view was inflated from item_permission.
        return (ItemPermission) bind(_bindingComponent, view, R.layout.item_permission);
    }
}
