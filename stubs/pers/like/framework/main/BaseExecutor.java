/*
 * Stand-in for the pers.like framework's BaseExecutor: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background pool for slow work and an executor that posts to the main thread.
 */
public class BaseExecutor {

    private final ExecutorService mNetworkIO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "network-io");
        thread.setDaemon(true);
        return thread;
    });

    private final Executor mMainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    public Executor networkIO() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
