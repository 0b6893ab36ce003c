/*
 * Base fragment that gives subclasses the shared objects also used by LineActivity, reading the
 * LineApplication component through the host activity on each call.
 */
package com.elvivan.scale.base;

import com.inuker.bluetooth.library.BluetoothClient;
import com.elvivan.scale.base.di.ApplicationComponent;

import pers.like.framework.main.ui.component.BaseFragment;
import pers.like.framework.main.util.Cache;
import pers.like.framework.main.util.ViewUtil;

public class LineFragment extends BaseFragment {

    public <T extends ApplicationComponent> T component() {
        // requireActivity() throws when the fragment is not attached, so these accessors work only
        // while attached.
        return (T) ((LineApplication) requireActivity().getApplication()).get();
    }

    public ViewUtil viewUtil() {
        return component().viewUtil();
    }

    public Cache cache() {
        return component().cache();
    }

    public BluetoothClient bluetooth() {
        return component().bluetooth();
    }

    public LineDevice device() {
        return component().device();
    }

    public LineSettings settings() {
        return component().settings();
    }

    public LineLogger logger() {
        return component().logger();
    }
}
