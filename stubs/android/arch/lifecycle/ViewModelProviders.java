/*
 * Stand-in for android.arch.lifecycle:extensions' ViewModelProviders: a small replacement written
 * for this app, not the library's code (the lifecycle extensions artifact is not served).
 */
package android.arch.lifecycle;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Support library 27.0.2 has no ViewModelStore, so the stores are kept here: one per activity and
 * one per fragment, each dropped (its models cleared) when its owner is destroyed. Fragments that
 * call of(requireActivity()) share the activity's models.
 */
public class ViewModelProviders {

    private static final Map<LifecycleOwner, Map<String, ViewModel>> STORES = new WeakHashMap<>();

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(store(activity),
                new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()));
    }

    public static ViewModelProvider of(Fragment fragment) {
        Application application = fragment.getActivity().getApplication();
        return new ViewModelProvider(store(fragment),
                new ViewModelProvider.AndroidViewModelFactory(application));
    }

    private static Map<String, ViewModel> store(LifecycleOwner owner) {
        Map<String, ViewModel> store = STORES.get(owner);
        if (store == null) {
            Map<String, ViewModel> created = new HashMap<>();
            STORES.put(owner, created);
            owner.getLifecycle().addObserver((GenericLifecycleObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    STORES.remove(source);
                    for (ViewModel model : created.values()) {
                        model.onCleared();
                    }
                    created.clear();
                }
            });
            store = created;
        }
        return store;
    }
}
