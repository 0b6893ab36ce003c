/*
 * Stand-in for android.arch.lifecycle:viewmodel's ViewModelProvider: a small replacement written
 * for this app, not the library's code (the viewmodel artifact is not served).
 */
package android.arch.lifecycle;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Hands out one model per class from a store that belongs to an activity or a fragment, creating
 * it with the factory the first time.
 */
public class ViewModelProvider {

    /**
     * Creates models for a provider.
     */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /**
     * Calls the model's (Application) constructor when it has one, else its no-argument one.
     */
    public static class AndroidViewModelFactory implements Factory {

        private final Application mApplication;

        public AndroidViewModelFactory(Application application) {
            mApplication = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(mApplication);
                } catch (NoSuchMethodException e) {
                    return modelClass.getConstructor().newInstance();
                }
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                    | InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private final Map<String, ViewModel> mStore;
    private final Factory mFactory;

    ViewModelProvider(Map<String, ViewModel> store, Factory factory) {
        mStore = store;
        mFactory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getCanonicalName();
        ViewModel model = mStore.get(key);
        if (modelClass.isInstance(model)) {
            return (T) model;
        }
        T created = mFactory.create(modelClass);
        mStore.put(key, created);
        return created;
    }
}
