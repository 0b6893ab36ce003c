/*
 * Stand-in for the pers.like framework's BaseApplication: a small replacement written for this
 * app, not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main;

import android.app.Application;

import pers.like.framework.main.di.BaseApplicationComponent;
import pers.like.framework.main.util.Cache;
import pers.like.framework.main.util.ViewUtil;

/**
 * Builds the framework's shared objects (executor, cache, view helper) in onCreate and exposes
 * them as baseApplicationComponent.
 */
public class BaseApplication extends Application {

    protected BaseApplicationComponent baseApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseExecutor executor = new BaseExecutor();
        Cache cache = new Cache(this);
        ViewUtil viewUtil = new ViewUtil(this);
        baseApplicationComponent = new BaseApplicationComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public BaseExecutor executor() {
                return executor;
            }

            @Override
            public Cache cache() {
                return cache;
            }

            @Override
            public ViewUtil viewUtil() {
                return viewUtil;
            }
        };
    }

    public BaseApplicationComponent get() {
        return baseApplicationComponent;
    }
}
