/*
 * Stand-in for android.arch.lifecycle:livedata-core's LiveData: a small replacement written for
 * this app, not the library's code (the livedata artifact is not served).
 */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a value and hands it to its observers on the main thread. An observer bound to a
 * LifecycleOwner gets values only while the owner is STARTED or RESUMED, and is removed when the
 * owner is DESTROYED; an observer that becomes active receives the latest value once.
 */
public abstract class LiveData<T> {

    private static final int START_VERSION = -1;

    private final Object mPostLock = new Object();
    private final Map<Observer<T>, Wrapper> mObservers = new LinkedHashMap<>();
    private T mData;
    private int mVersion = START_VERSION;
    private boolean mDispatching;
    private boolean mDispatchInvalidated;

    private boolean mPostPending;
    private T mPendingData;

    private final Runnable mPostValueRunnable = () -> {
        T value;
        synchronized (mPostLock) {
            value = mPendingData;
            mPendingData = null;
            mPostPending = false;
        }
        setValue(value);
    };

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Unlike the library, which throws IllegalArgumentException for an observer already bound
        // to another owner, this stub ignores the call whatever the owner.
        if (mObservers.containsKey(observer)) {
            return;
        }
        BoundWrapper wrapper = new BoundWrapper(owner, observer);
        mObservers.put(observer, wrapper);
        // The registry replays the owner's events to the new observer at once, which makes it
        // active (and delivers the value) if the owner is already started.
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<T> observer) {
        // The library throws IllegalArgumentException if the observer is already bound to a
        // LifecycleOwner; this stub just returns.
        if (mObservers.containsKey(observer)) {
            return;
        }
        Wrapper wrapper = new Wrapper(observer);
        mObservers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<T> observer) {
        Wrapper removed = mObservers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.detach();
        removed.activeStateChanged(false);
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (mPostLock) {
            post = !mPostPending;
            mPostPending = true;
            mPendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(mPostValueRunnable);
        }
    }

    protected void setValue(T value) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        mVersion++;
        mData = value;
        dispatch(null);
    }

    public T getValue() {
        return mData;
    }

    /**
     * Delivers the current value to one observer (a wrapper that just became active) or to all.
     * A setValue from inside an observer restarts the round so everyone sees the newest value.
     */
    private void dispatch(Wrapper only) {
        if (mDispatching) {
            mDispatchInvalidated = true;
            return;
        }
        mDispatching = true;
        do {
            mDispatchInvalidated = false;
            if (only != null) {
                deliver(only);
                only = null;
            } else {
                for (Wrapper wrapper : new ArrayList<>(mObservers.values())) {
                    deliver(wrapper);
                    if (mDispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (mDispatchInvalidated);
        mDispatching = false;
    }

    private void deliver(Wrapper wrapper) {
        if (!wrapper.active || mObservers.get(wrapper.observer) != wrapper) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= mVersion) {
            return;
        }
        wrapper.lastVersion = mVersion;
        wrapper.observer.onChanged(mData);
    }

    private class Wrapper {
        final Observer<T> observer;
        boolean active;
        int lastVersion = START_VERSION;

        Wrapper(Observer<T> observer) {
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return true;
        }

        void detach() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            if (active) {
                dispatch(this);
            }
        }
    }

    private class BoundWrapper extends Wrapper implements GenericLifecycleObserver {
        final LifecycleOwner owner;

        BoundWrapper(LifecycleOwner owner, Observer<T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }
    }
}
