/*
 * Stand-in for androidx/android viewbinding's ViewBinding interface, which data binding 9.3.2's
 * ViewDataBinding implements: a small replacement written for this app, not the library's code.
 */
package android.viewbinding;

import android.view.View;

/**
 * A binding with a root view.
 */
public interface ViewBinding {
    View getRoot();
}
