/*
 * Holds one runtime permission for display: name, icon resource, permission string, description
 * and a granted flag. getInstance folds related permission strings into one canonical entry each
 * for storage, location and Bluetooth. Equality compares names only, which lets PermissionDialog's
 * Builder drop duplicates.
 */
package com.elvivan.scale.base.component.permission;

import android.Manifest;

import com.elvivan.scale.R;
import com.elvivan.scale.base.component.ContextUtil;

import java.util.Locale;

public class Pms {
    private String name;
    private int icon;
    private String permission;
    private String description;
    /**
     * Starts false; only setGranted changes it.
     */
    private boolean isGranted;

    public Pms(String name, int icon, String permission, String description) {
        this.name = name;
        this.icon = icon;
        this.permission = permission;
        this.description = description;
    }

    /**
     * READ and WRITE_EXTERNAL_STORAGE both give an entry whose permission is
     * WRITE_EXTERNAL_STORAGE; COARSE and FINE location give ACCESS_COARSE_LOCATION; the three
     * Bluetooth strings give BLUETOOTH; any other string returns null.
     */
    public static Pms getInstance(String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                // The name and description are looked up through ContextUtil on each call, not
                // stored beforehand.
                return new Pms(ContextUtil.string(R.string.permission_storage), R.drawable.file, Manifest.permission.WRITE_EXTERNAL_STORAGE, ContextUtil.string(R.string.permission_storage_desc));
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return new Pms(ContextUtil.string(R.string.permission_location), R.drawable.location, Manifest.permission.ACCESS_COARSE_LOCATION, ContextUtil.string(R.string.permissin_location_desc));
            case Manifest.permission.BLUETOOTH:
            case Manifest.permission.BLUETOOTH_PRIVILEGED:
            case Manifest.permission.BLUETOOTH_ADMIN:
                return new Pms(ContextUtil.string(R.string.permission_bluetooth), R.drawable.bluetooth, Manifest.permission.BLUETOOTH, ContextUtil.string(R.string.permission_bluetooth_desc));
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isGranted() {
        return isGranted;
    }

    public void setGranted(boolean granted) {
        isGranted = granted;
    }

    @Override
    public boolean equals(Object o) {
        // Only the name counts; icon, permission, description and grant state are ignored. A null
        // name on this object throws NullPointerException.
        return o instanceof Pms && name.equals(((Pms) o).getName());
    }

    @Override
    public String toString() {
        // With name "X" and description "Y", this gives "[X]\nY\n".
        return String.format(Locale.ENGLISH, "[%s]\n%s\n", name, description);
    }
}
