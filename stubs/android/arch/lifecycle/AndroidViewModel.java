/*
 * Stand-in for android.arch.lifecycle:extensions' AndroidViewModel: a small replacement written
 * for this app, not the library's code (the lifecycle extensions artifact is not served).
 */
package android.arch.lifecycle;

import android.app.Application;

/**
 * A ViewModel made with its Application; the app's models keep the application themselves.
 */
public class AndroidViewModel extends ViewModel {

    /**
     * The application is ignored here; the library keeps it for getApplication().
     */
    public AndroidViewModel(Application application) {
    }
}
