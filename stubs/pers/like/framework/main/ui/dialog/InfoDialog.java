/*
 * Stand-in for the pers.like framework's InfoDialog: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere). It is a plain AlertDialog.
 */
package pers.like.framework.main.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message dialog with an optional positive and negative button.
 */
public class InfoDialog {

    public static class Builder {
        private final AlertDialog.Builder mBuilder;

        public Builder(Context context) {
            mBuilder = new AlertDialog.Builder(context);
        }

        public Builder title(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder message(String message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder positive(String positive, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(positive, listener);
            return this;
        }

        /**
         * The negative button only closes the dialog.
         */
        public Builder negative(String negative) {
            mBuilder.setNegativeButton(negative, null);
            return this;
        }

        public AlertDialog create() {
            return mBuilder.create();
        }
    }
}
