package com.elvivan.scale.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Window;
import android.widget.Toast;

import com.elvivan.scale.R;
import com.elvivan.scale.databinding.InputDialogRoot;
import com.elvivan.scale.model.enums.Unit;

import java.util.Locale;

import pers.like.framework.main.util.ViewUtil;

/**
 * Asks for a force in the given unit. The field starts with the value in that unit, and the
 * listener receives what was typed divided by the unit's rate, i.e. in the base scale. Example: 204
 * typed in kgf gives about 2.0.
 */
public class InputDialog extends Dialog {

    /**
     * Receives the typed force in the base scale.
     */
    public interface OnInputListener {
        void onInput(float value);
    }

    private InputDialogRoot mRoot;

    public InputDialog(Context context, Unit unit, float value, OnInputListener listener) {
        super(context, R.style.BaseDialog_Trans);
        mRoot = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_input, null, false);
        setContentView(mRoot.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Dialog width is 80% of the width reported by ViewUtil.
            window.getAttributes().width = new ViewUtil(context).getWidth(0.8f);
        }

        mRoot.textInputDescription.setText(String.format(Locale.ENGLISH, "Force(%s)", unit.getName()));
        // The unit's pattern rounds kgf and lbf to whole numbers, so 1 kN shows "102".
        String content = String.format(Locale.ENGLISH, unit.getFormat(), value);
        mRoot.textInputContent.setText(content);
        // The cursor goes to the end, so typing extends the value.
        mRoot.textInputContent.setSelection(content.length());

        mRoot.textInputSubmit.setOnClickListener(v -> {
            float typed;
            try {
                // Only a dot is accepted as the decimal separator; "1,5" is refused whatever the
                // locale.
                typed = Float.parseFloat(mRoot.textInputContent.getText().toString().trim());
            } catch (NumberFormatException e) {
                // An empty or non-numeric field is refused and the dialog stays open.
                Toast.makeText(context, "Please enter a number.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A null listener is allowed; the dialog still closes.
            if (listener != null) {
                // Submitting an unchanged "102" in kgf gives 102 / 101.97162 ≈ 1.00028, not
                // exactly 1.
                listener.onInput(typed / unit.getRate());
            }
            dismiss();
        });
    }
}
