/*
 * Stand-in for the pers.like framework's InputDialog: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere). It is a plain AlertDialog with
 * an EditText, built in code.
 */
package pers.like.framework.main.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Asks for one line of text described by an Input; OK hands the text to the listener.
 */
public class InputDialog {

    /**
     * Receives the text typed when OK is pressed.
     */
    public interface OnInputListener {
        void onInput(String s);
    }

    /**
     * What to ask for. type is an android.text.InputType value for the field, e.g. 2
     * (TYPE_CLASS_NUMBER) for a whole number; content is the text the field starts with.
     */
    public static class Input {
        private final int type;
        private final String title;
        private final String hint;
        private final String content;

        public Input(int type, String title, String hint, String content) {
            this.type = type;
            this.title = title;
            this.hint = hint;
            this.content = content;
        }
    }

    private final AlertDialog mDialog;

    public InputDialog(Context context, Input input, OnInputListener listener) {
        EditText editText = new EditText(context);
        editText.setInputType(input.type);
        editText.setHint(input.hint);
        editText.setText(input.content);
        if (input.content != null) {
            editText.setSelection(input.content.length());
        }
        mDialog = new AlertDialog.Builder(context)
                .setTitle(input.title)
                .setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> listener.onInput(editText.getText().toString()))
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
