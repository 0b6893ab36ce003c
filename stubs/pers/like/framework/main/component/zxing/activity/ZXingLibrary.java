/*
 * Stand-in for the pers.like framework's ZXingLibrary: a small replacement written for this app,
 * not the framework's code. The QR scanner itself is not used by the app, so its init has
 * nothing to prepare.
 */
package pers.like.framework.main.component.zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
