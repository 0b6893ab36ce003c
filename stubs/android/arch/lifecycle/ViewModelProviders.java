/*
 * Stand-in for android.arch.lifecycle:extensions' ViewModelProviders: a small replacement written
 * for this app, not the library's code (the lifecycle extensions artifact is not served).
 */
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Support library 27.0.2 has no ViewModelStore, so the stores are kept here, one per activity.
 * Fragments that call of(requireActivity()) share the activity's models.
 */
public class ViewModelProviders {

    private static final Map<FragmentActivity, Map<String, ViewModel>> STORES = new WeakHashMap<>();

    public static ViewModelProvider of(FragmentActivity activity) {
        // Unlike the library, configuration changes lose the models here.
        Map<String, ViewModel> store = STORES.get(activity);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(activity, store);
        }
        return new ViewModelProvider(store, activity.getApplication());
    }
}
