/*
 * Stand-in for the pers.like framework's BaseApplicationComponent: a small replacement written
 * for this app, not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.di;

import android.app.Application;

import pers.like.framework.main.BaseExecutor;
import pers.like.framework.main.util.Cache;
import pers.like.framework.main.util.ViewUtil;

/**
 * The framework's shared objects; BaseApplication implements it, and the app's dagger component
 * depends on it.
 */
public interface BaseApplicationComponent {
    Application application();

    BaseExecutor executor();

    Cache cache();

    ViewUtil viewUtil();
}
