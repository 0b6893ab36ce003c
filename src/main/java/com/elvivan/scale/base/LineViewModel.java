/*
 * Base view model that reaches the app's shared objects through the application's component. The
 * application must be a LineApplication and its get() result an ApplicationComponent, or the casts
 * throw ClassCastException. Each accessor asks the component again on every call.
 */
package com.elvivan.scale.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.inuker.bluetooth.library.BluetoothClient;
import com.elvivan.scale.base.di.ApplicationComponent;

import pers.like.framework.main.util.Cache;

public class LineViewModel extends AndroidViewModel {

    private LineApplication application;

    public LineViewModel(Application application) {
        super(application);
        this.application = (LineApplication) application;
    }

    protected ApplicationComponent component() {
        return (ApplicationComponent) application.get();
    }

    public Cache cache() {
        return component().cache();
    }

    public BluetoothClient bluetooth() {
        return component().bluetooth();
    }

    public LineDevice device() {
        return component().device();
    }

    public LineSettings settings() {
        return component().settings();
    }

    public LineLogger logger() {
        return component().logger();
    }

}
