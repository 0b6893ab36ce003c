/*
 * Stand-in for the pers.like framework's BaseApplicationModule: a small replacement written for
 * this app, not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.di;

import dagger.Module;

import pers.like.framework.main.BaseApplication;

/**
 * Base of the app's dagger module; it keeps the application it was built with.
 */
@Module
public class BaseApplicationModule {

    protected final BaseApplication application;

    public BaseApplicationModule(BaseApplication application) {
        this.application = application;
    }
}
