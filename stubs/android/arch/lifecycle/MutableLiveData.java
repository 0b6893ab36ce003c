/*
 * Stand-in for android.arch.lifecycle:livedata's MutableLiveData: a small replacement written for
 * this app, not the library's code (the livedata artifact is not served).
 */
package android.arch.lifecycle;

/**
 * A LiveData whose setValue and postValue are public.
 */
public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
