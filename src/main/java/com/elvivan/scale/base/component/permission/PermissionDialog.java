/*
 * Shows a dialog that can't be cancelled, listing permission entries under a title with up to two
 * buttons. A Builder makes the dialog in its own constructor and collects the title, entries,
 * button text and listeners; create() then pushes them into the data-bound views and the list
 * adapter. Each button calls its listener, if one is set, with which 0 for reject or 1 for accept,
 * and then dismisses the dialog.
 */
package com.elvivan.scale.base.component.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;
import com.elvivan.scale.databinding.ItemPermission;
import com.elvivan.scale.databinding.PermissionDialogRoot;

import java.util.ArrayList;
import java.util.List;

import pers.like.framework.main.ui.component.BaseAdapter;
import pers.like.framework.main.util.ViewUtil;

public class PermissionDialog extends Dialog {
    private PermissionDialogRoot mRoot;
    private BaseAdapter<Pms, ItemPermission> adapter;

    /**
     * Private, so dialogs come only from Builder; mRoot and adapter are set up here before any
     * setter runs, because every setter uses them.
     */
    private PermissionDialog(Context context) {
        super(context, R.style.BaseDialog_Trans);
        mRoot = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_permission, null, false);
        setContentView(mRoot.getRoot());
        // Back presses and outside touches don't close it; only the buttons dismiss it.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().width = new ViewUtil(context).getWidth(0.8f);
        }

        // The adapter is built with binding id BR.pms and row layout item_permission, and the
        // RecyclerView shows one row per Pms.
        adapter = new BaseAdapter<>(BR.pms, R.layout.item_permission);
        mRoot.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRoot.recyclerView.setAdapter(adapter);
    }

    public void setTitleCompat(String title) {
        mRoot.textDialogTitle.setText(title);
    }

    public void setPermissions(List<Pms> permissions) {
        adapter.replaceData(permissions);
    }

    public void setNegative(String negative, DialogInterface.OnClickListener listener) {
        mRoot.textDialogReject.setText(negative);
        // The listener is optional; the dialog dismisses after the click either way.
        mRoot.textDialogReject.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, 0);
            }
            dismiss();
        });
        // Only this call makes the reject button visible, so it shows only when create()
        // configured it.
        mRoot.textDialogReject.setVisibility(View.VISIBLE);
    }

    public void setPositive(String positive, DialogInterface.OnClickListener listener) {
        mRoot.textDialogAccept.setText(positive);
        mRoot.textDialogAccept.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, 1);
            }
            dismiss();
        });
        // Made visible here; create() calls this only when both the text and the listener are set.
        mRoot.textDialogAccept.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog already exists from the constructor, so each create() call configures and returns
     * that same instance.
     */
    public static class Builder {
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private String positive;
        private String negative;
        private String title;
        private PermissionDialog dialog;
        private List<Pms> permissions;

        public Builder(Context context) {
            dialog = new PermissionDialog(context);
            permissions = new ArrayList<>();
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Replaces all earlier entries, including ones added by permission(), with one Pms per
         * distinct name: READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and BLUETOOTH give two
         * entries, storage first, then Bluetooth.
         */
        public Builder permissions(List<String> permissions) {
            this.permissions.clear();
            List<Pms> pms = new ArrayList<>();
            for (String p : permissions) {
                // A string that Pms doesn't map gives null, which contains() lets in at most once.
                Pms pi = Pms.getInstance(p);
                if (!pms.contains(pi)) {
                    pms.add(pi);
                }
            }
            this.permissions.addAll(pms);
            return this;
        }

        /**
         * Same deduplication as the List overload, for varargs.
         */
        public Builder permissions(String... permissions) {
            this.permissions.clear();
            List<Pms> pms = new ArrayList<>();
            for (String p : permissions) {
                Pms pi = Pms.getInstance(p);
                if (!pms.contains(pi)) {
                    pms.add(pi);
                }
            }
            this.permissions.addAll(pms);
            return this;
        }

        /**
         * Appends with no duplicate check; a later permissions() call clears it.
         */
        public Builder permission(Pms permission) {
            permissions.add(permission);
            return this;
        }

        public Builder negative(String negative, DialogInterface.OnClickListener listener) {
            this.negative = negative;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Sets the text only; the reject button then just dismisses, with no callback.
         */
        public Builder negative(String negative) {
            this.negative = negative;
            return this;
        }

        public Builder positive(String positive, DialogInterface.OnClickListener listener) {
            this.positive = positive;
            this.positiveListener = listener;
            return this;
        }

        public PermissionDialog create() {
            dialog.setTitleCompat(title);
            dialog.setPermissions(permissions);
            // The accept button needs both non-empty text and a listener; otherwise setPositive is
            // never called.
            if (!TextUtils.isEmpty(positive) && positiveListener != null) {
                dialog.setPositive(positive, positiveListener);
            }
            // The reject button needs only non-empty text; a null listener is allowed.
            if (!TextUtils.isEmpty(negative)) {
                dialog.setNegative(negative, negativeListener);
            }
            return dialog;
        }
    }
}
