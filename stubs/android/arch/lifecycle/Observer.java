/*
 * Stand-in for android.arch.lifecycle:livedata's Observer: a small replacement written for this
 * app, not the library's code (the livedata artifact is not served).
 */
package android.arch.lifecycle;

/**
 * Receives the values of a LiveData.
 */
public interface Observer<T> {
    void onChanged(T t);
}
