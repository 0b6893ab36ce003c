/*
 * Stand-in for android.arch.lifecycle:viewmodel's ViewModelProvider: a small replacement written
 * for this app, not the library's code (the viewmodel artifact is not served).
 */
package android.arch.lifecycle;

import android.app.Application;

import java.util.Map;

/**
 * Hands out one model per class from a store that belongs to an activity, creating it through
 * the model's (Application) constructor the first time.
 */
public class ViewModelProvider {

    private final Map<String, ViewModel> mStore;
    private final Application mApplication;

    ViewModelProvider(Map<String, ViewModel> store, Application application) {
        mStore = store;
        mApplication = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getCanonicalName();
        ViewModel model = mStore.get(key);
        if (modelClass.isInstance(model)) {
            return (T) model;
        }
        try {
            // Unlike the library, even a plain ViewModel needs an (Application) constructor here.
            T created = modelClass.getConstructor(Application.class).newInstance(mApplication);
            mStore.put(key, created);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
