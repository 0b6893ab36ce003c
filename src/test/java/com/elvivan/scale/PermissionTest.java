package com.elvivan.scale;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.component.permission.PermissionDialog;
import com.elvivan.scale.view.DashboardActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start's permission check through AndPermission: it asks through its BridgeActivity, started
 * from a background thread, and answers on the main thread after a check in an AsyncTask.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * The two permissions the start checks, in the order the refusal dialog lists them.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};

    private ScalePlayer scale;
    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        // AndPermission runs one request at a time on a thread kept in a static RequestManager;
        // a request that an earlier test left unanswered would block it, so start a fresh one.
        Field manager = RequestManager.class.getDeclaredField("sManager");
        manager.setAccessible(true);
        manager.set(null, null);
        scale = new ScalePlayer(ScalePlayer.MAC);
        // ScalePlayer granted these; denying them makes the start ask through AndPermission.
        shadowOf(scale.app).denyPermissions(PERMISSIONS);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Answers the system's permission request that AndPermission's bridge makes; returns the
     * number of GATT connections opened before the answer (the bridge's start reconnects too).
     */
    private int answer(int result) {
        // The bridge is started from a background thread, so the main looper is polled until it
        // appears.
        ScalePlayer.await(() -> shadowOf(scale.app).peekNextStartedActivity() != null);
        Intent started = shadowOf(scale.app).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), started.getComponent().getClassName());
        // The bridge is built from the started intent so it holds the permissions asked for.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, started).setup().get();
        String[] asked = started.getStringArrayExtra("KEY_PERMISSIONS");
        assertEquals(2, asked.length);
        // Connections are counted after the bridge's start has run, so the count excludes the
        // reconnect that start makes.
        ScalePlayer.idle();
        int opened = scale.gatts();
        // Both permissions get the same result.
        bridge.onRequestPermissionsResult(1, asked, new int[]{result, result});
        return opened;
    }

    private PermissionDialog refused() {
        answer(PackageManager.PERMISSION_DENIED);
        // The dialog appears on the main thread only after the AsyncTask's check, so it is
        // awaited.
        ScalePlayer.await(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        return (PermissionDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Native graphics measures text as a device does; the legacy mode's layout hid a fault here. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusalListsThePermissionsAndQuitCloses() {
        PermissionDialog dialog = refused();
        // As the dialog's window lays it out: title, then the list with its rows, then the buttons.
        View title = dialog.findViewById(R.id.text_dialog_title);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The list must sit below the title and have height, and the buttons must sit below the
        // list.
        assertTrue(list.getTop() >= title.getBottom());
        assertTrue(list.getHeight() > 0);
        for (int button : new int[]{R.id.text_dialog_reject, R.id.text_dialog_accept}) {
            assertTrue(dialog.findViewById(button).getTop() >= list.getBottom());
        }
        // One row per permission, storage first and location second, as in PERMISSIONS.
        assertEquals(2, list.getChildCount());
        View storage = list.getChildAt(0);
        View location = list.getChildAt(1);
        assertEquals(activity.getString(R.string.permission_storage), text(storage, R.id.text_permission_name));
        assertEquals(activity.getString(R.string.permission_storage_desc), text(storage, R.id.text_permission_desc));
        assertEquals(activity.getString(R.string.permission_location), text(location, R.id.text_permission_name));
        assertEquals(activity.getString(R.string.permissin_location_desc), text(location, R.id.text_permission_desc));

        // Quit must toast that the permissions are required and finish the dashboard.
        dialog.findViewById(R.id.text_dialog_reject).performClick();
        ScalePlayer.idle();
        assertEquals(activity.getString(R.string.message_permission_required), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalAcceptOpensTheAppSettings() {
        Dialog dialog = refused();
        dialog.findViewById(R.id.text_dialog_accept).performClick();
        ScalePlayer.idle();
        // App settings are opened for a result, with the data "package:<this app's package>".
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.intent.getData());
    }

    @Test
    public void grantThroughTheSystemConnectsTheSavedScale() {
        // The grant is recorded before answering because the AsyncTask check reads the permissions
        // again.
        shadowOf(scale.app).grantPermissions(PERMISSIONS);
        int opened = answer(PackageManager.PERMISSION_GRANTED);
        ScalePlayer.await(() -> scale.gatts() > opened);
        // The grant must open exactly one new connection to the saved scale.
        assertEquals(opened + 1, scale.gatts());
    }
}
