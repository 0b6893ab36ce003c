/*
 * Base activity for the scale screens. It reaches the application-wide component held by
 * LineApplication to get the shared device, settings, alarm and utilities. On every start it
 * checks that the storage and coarse-location permissions are held before asking the device to
 * connect. A refusal either sends the user to the system settings page, rechecked in
 * onActivityResult, or closes the activity. Subclasses also share dialogs for relative zero and
 * for the capture trigger and capture length settings.
 */
package com.elvivan.scale.base;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Handler;
import android.text.InputType;
import android.widget.Toast;

import com.inuker.bluetooth.library.BluetoothClient;
import com.elvivan.scale.R;
import com.elvivan.scale.base.component.ContextUtil;
import com.elvivan.scale.base.component.permission.PermissionDialog;
import com.elvivan.scale.base.di.ApplicationComponent;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.ZeroMode;
import com.elvivan.scale.view.dialog.InputDialog;
import com.yanzhenjie.permission.AndPermission;

import pers.like.framework.main.BaseExecutor;
import pers.like.framework.main.ui.dialog.InfoDialog;
import pers.like.framework.main.ui.dialog.InputDialog.Input;
import pers.like.framework.main.ui.component.BaseActivity;
import pers.like.framework.main.util.Cache;
import pers.like.framework.main.util.ViewUtil;

public class LineActivity extends BaseActivity {
    /**
     * Request code for the settings page opened after a denial; onActivityResult acts only on this
     * code.
     */
    private static final int CODE_PERMISSION = 10086;
    /**
     * Both permissions must be held before onStart lets the device connect, and the same array is
     * checked again after returning from settings.
     */
    private static final String[] PERMISSION_LIST = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION",
    };
    /**
     * Any message finishes the activity. The quit paths send one, so finish() runs on a later
     * looper pass, after the dialog click or result callback that triggered it has returned.
     */
    private Handler handler = new Handler(msg -> {
        finish();
        return false;
    });

    /**
     * Unchecked cast: the caller's expected type decides T, and the application must be a
     * LineApplication or this throws ClassCastException. Every accessor below goes through here on
     * each call.
     */
    public <T extends ApplicationComponent> T component() {
        return (T) ((LineApplication) getApplication()).get();
    }

    public Cache cache() {
        return component().cache();
    }

    public ViewUtil viewUtil() {
        return component().viewUtil();
    }

    public BluetoothClient bluetooth() {
        return component().bluetooth();
    }

    public LineDevice device() {
        return component().device();
    }

    public BaseExecutor executor() {
        return component().executor();
    }

    public LineSettings settings() {
        return component().settings();
    }

    public LineLogger logger() {
        return component().logger();
    }

    public RingtoneManager ringtone() {
        return component().ringtone();
    }

    public LineAlarm alarm() {
        return component().alarm();
    }

    /**
     * The REL ZERO block of the dashboard and the settings screen.
     */
    protected void relZero() {
        // The mode check comes first, so in ABSOLUTE mode nothing is sent and no connection
        // attempt is made.
        if (device().data().getZeroMode() == ZeroMode.ABSOLUTE) {
            Toast.makeText(this, "Can not reset 'REL ZERO' in NET mode.", Toast.LENGTH_LONG).show();
            return;
        }

        // RESET is sent only after the user confirms. While disconnected, the call only starts a
        // connect to the saved device, and the user must press again once the link is up.
        if (device().connected()) {
            new InfoDialog.Builder(this)
                    .title("Info")
                    .message("Do you really want to set 'REL ZERO'?")
                    .negative("cancel")
                    .positive("set", (dialog, which) -> device().send(Command.RESET))
                    .create()
                    .show();
        } else {
            Toast.makeText(this, "Device is not connected!", Toast.LENGTH_SHORT).show();
            device().connect();
        }
    }

    /**
     * Opens the input dialog for the capture trigger in the current unit, stores it in the base
     * scale, then runs done.
     */
    protected void inputCatchTrigger(Runnable done) {
        DataPackage dp = device().data();
        // The dialog opens at the stored trigger multiplied by the current unit's rate, so a
        // stored 10 with a rate of 2 opens at 20; the value handed back is stored as given.
        new InputDialog(this, dp.getUnit(), settings().catchTrigger() * dp.getUnit().getRate(), value -> {
            settings().catchTrigger(value);
            done.run();
        }).show();
    }

    /**
     * Opens the input dialog for the capture length, stores what was typed, then runs done.
     */
    protected void inputCatchLength(Runnable done) {
        // Number-only input, seeded with the current length as text; the typed string is parsed to
        // an int before it is stored.
        Input input = new Input(InputType.TYPE_CLASS_NUMBER, "Catch Time",
                "Catch Time", String.valueOf(settings().catchLength()));
        // The fully qualified name is needed because the app's own InputDialog is imported under
        // the same simple name.
        new pers.like.framework.main.ui.dialog.InputDialog(this, input, s -> {
            settings().catchLength(Integer.parseInt(s));
            done.run();
        }).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so permissions revoked while the activity was stopped are asked
        // for again. The device ignores connect() while it still counts the app as running in
        // background.
        if (!AndPermission.hasPermissions(this, PERMISSION_LIST)) {
            permission();
        } else {
            device().connect();
        }
    }

    private void permission() {
        AndPermission.with(this)
                .runtime()
                .permission(PERMISSION_LIST)
                .rationale((context, list, executor) -> {
                    // Rationale dialog: accepting resumes the pending request through the
                    // library's executor, while quitting shows a notice and closes the activity.
                    new PermissionDialog.Builder(this)
                            .permissions(list)
                            .title(ContextUtil.string(R.string.message_notice))
                            .negative(ContextUtil.string(R.string.message_quit), (dialog, which) -> {
                                Toast.makeText(this, ContextUtil.string(R.string.message_permission_required), Toast.LENGTH_SHORT).show();
                                handler.sendEmptyMessage(0);
                            })
                            .positive(ContextUtil.string(R.string.message_accept), (dialog, which) -> {
                                executor.execute();
                            })
                            .create()
                            .show();
                })
                .onGranted(list -> {
                    // When the permission request runs, connecting waits for this grant callback.
                    device().connect();
                })
                .onDenied(list -> {
                    // After a denial the user is offered the system permission settings page,
                    // whose return lands in onActivityResult under CODE_PERMISSION; quitting
                    // closes the activity.
                    new PermissionDialog.Builder(this)
                            .permissions(list)
                            .permissions(list)
                            .title(ContextUtil.string(R.string.message_notice))
                            .positive(ContextUtil.string(R.string.message_accept), (dialog, which) -> {
                                AndPermission.with(this)
                                        .runtime()
                                        .setting()
                                        .start(CODE_PERMISSION);
                            })
                            .negative(ContextUtil.string(R.string.message_quit), (dialog, which) -> {
                                Toast.makeText(this, ContextUtil.string(R.string.message_permission_required), Toast.LENGTH_SHORT).show();
                                handler.sendEmptyMessage(0);
                            })
                            .create()
                            .show();
                })
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the activity as it is with no recheck. Otherwise
        // permissions are checked afresh, because the user may not have granted all of them in
        // settings.
        if (Activity.RESULT_OK == resultCode) {
            if (CODE_PERMISSION == requestCode) {
                if (AndPermission.hasPermissions(this, PERMISSION_LIST)) {
                    device().connect();
                } else {
                    Toast.makeText(this, ContextUtil.string(R.string.message_permission_required), Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }
}
