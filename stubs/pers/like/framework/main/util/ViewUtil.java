/*
 * Stand-in for the pers.like framework's ViewUtil: a small replacement written for this app, not
 * the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.util;

import android.content.Context;

/**
 * Sizes relative to the screen.
 */
public class ViewUtil {

    private final Context mContext;

    public ViewUtil(Context context) {
        mContext = context;
    }

    /**
     * The screen width in pixels times ratio, e.g. 0.8f for 80% of the width.
     */
    public int getWidth(float ratio) {
        return (int) (mContext.getResources().getDisplayMetrics().widthPixels * ratio);
    }
}
