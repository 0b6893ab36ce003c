/*
 * Application entry point. It builds the app-level Dagger component on top of the framework's base
 * component, keeps a static reference to itself and sets up routing and QR scanning. It also tells
 * the device whether any activity is visible by counting started minus stopped activities.
 */
package com.elvivan.scale.base;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.component.EmptyActivityLifecycleCallback;
import com.elvivan.scale.base.di.ApplicationComponent;
import com.elvivan.scale.base.di.ApplicationModule;
import com.elvivan.scale.base.di.DaggerApplicationComponent;

import pers.like.framework.main.BaseApplication;
import pers.like.framework.main.component.zxing.activity.ZXingLibrary;
import pers.like.framework.main.di.BaseApplicationComponent;

public class LineApplication extends BaseApplication {

    protected ApplicationComponent applicationComponent;
    private static LineApplication application;
    private int mActivityNum = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Wraps the framework's baseApplicationComponent, which is read after super.onCreate().
        applicationComponent = DaggerApplicationComponent.builder()
                .baseApplicationComponent(baseApplicationComponent)
                .applicationModule(new ApplicationModule(this))
                .build();
        application = this;
        ARouter.openDebug();
        ARouter.openLog();
        ARouter.init(this);
        ZXingLibrary.initDisplayOpinion(this);
        registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallback() {
            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                // When moving between activities the new one starts before the old one stops, so
                // the count goes 1, 2, 1 and the device stays in foreground. It reaches 0 only
                // when no activity is started.
                mActivityNum++;
                applicationComponent.device().runningInBack(mActivityNum <= 0);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                mActivityNum--;
                applicationComponent.device().runningInBack(mActivityNum <= 0);
            }
        });
    }

    /**
     * Null until onCreate has run.
     */
    public static LineApplication getApplication() {
        return application;
    }

    @Override
    public BaseApplicationComponent get() {
        return applicationComponent;
    }

}
