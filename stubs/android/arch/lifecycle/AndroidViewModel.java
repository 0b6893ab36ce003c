/*
 * Stand-in for android.arch.lifecycle:extensions' AndroidViewModel: a small replacement written
 * for this app, not the library's code (the lifecycle extensions artifact is not served).
 */
package android.arch.lifecycle;

import android.app.Application;

/**
 * A ViewModel that knows its Application.
 */
public class AndroidViewModel extends ViewModel {

    private final Application mApplication;

    public AndroidViewModel(Application application) {
        mApplication = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) mApplication;
    }
}
