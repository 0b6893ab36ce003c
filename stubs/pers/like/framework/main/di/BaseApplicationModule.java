/*
 * Stand-in for the pers.like framework's BaseApplicationModule: a small replacement written for
 * this app, not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.di;

import dagger.Module;

import pers.like.framework.main.BaseApplication;

/**
 * Base of the app's dagger module. The app's component takes the application from the base
 * component, so the module needs nothing from it.
 */
@Module
public class BaseApplicationModule {

    public BaseApplicationModule(BaseApplication application) {
    }
}
