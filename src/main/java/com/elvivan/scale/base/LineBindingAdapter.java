/*
 * Static view helper: shows the view when open is true and sets it GONE otherwise.
 */
package com.elvivan.scale.base;

import android.view.View;

public class LineBindingAdapter {
    private static final String HTTP_PREFIX = "http";

    public static void visible(View view, boolean open) {
        view.setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
