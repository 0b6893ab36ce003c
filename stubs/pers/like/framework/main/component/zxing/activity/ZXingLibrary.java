/*
 * Stand-in for the pers.like framework's ZXingLibrary: a small replacement written for this app,
 * not the framework's code. The QR scanner itself is not used by the app, so only the display
 * metrics that its init records are kept.
 */
package pers.like.framework.main.component.zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Records the display metrics at application start.
 */
public class ZXingLibrary {

    private static DisplayMetrics sDisplayMetrics;

    public static void initDisplayOpinion(Context context) {
        sDisplayMetrics = context.getResources().getDisplayMetrics();
    }
}
