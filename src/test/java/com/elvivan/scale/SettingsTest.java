/*
 * Tests the settings screen against a scale played through ScalePlayer: saved values on opening,
 * the device scan dialog, switching to a picked scale, the trigger and duration inputs, the zero
 * command and the website rows. open() sets up most tests; with a MAC it links the scale before
 * the test acts. found() adds results to the shadow BLE scanner before the dialog opens. The scan
 * is driven by advancing main-looper time. The switch to a new scale runs off the main thread, so
 * that test waits on it with ScalePlayer.await.
 */
package com.elvivan.scale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.view.DashboardActivity;
import com.elvivan.scale.view.LogActivity;
import com.elvivan.scale.view.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6: the settings screen and its device scan dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String MAC2 = "AA:BB:CC:DD:EE:02";
    /**
     * Both website rows must open this address in an ACTION_VIEW intent.
     */
    private static final String WEBSITE = "http://www.scale-vendor.example";

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private ScalePlayer scale;
    private SettingsActivity activity;

    /** Opens the settings screen; with a saved MAC the scale is linked and sends one kN packet. */
    private void open(String mac) {
        scale = new ScalePlayer(mac);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        if (mac != null) {
            // After the link, one kN packet gives the screen a connected scale and a current unit.
            scale.link().send(Unit.KN, 0f);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A device that the next scans find. */
    private void found(String mac, String name) {
        BluetoothLeScanner scanner = scale.adapter.getBluetoothLeScanner();
        BluetoothDevice device = scale.adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // The result goes to the shadow scanner, so only scans started later report it; a null
        // name is allowed.
        shadowOf(scanner).addScanResult(new ScanResult(device, null, -50, 0));
    }

    private Dialog openScan() {
        // Pressing the device row opens the scan dialog, which starts a scan.
        activity.findViewById(R.id.layout_device).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void opensFromDashboardWithSavedValues() {
        scale = new ScalePlayer(ScalePlayer.MAC);
        // The trigger and duration go in under the preference keys the app reads, so the screen
        // must show them formatted as "0.50 kN" and "20 s".
        scale.prefs().edit().putFloat("catch_trigger", 0.5f).putInt("catch_length", 20).commit();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btn_setting).performClick();
        ScalePlayer.idle();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        // The activity is built from the intent the dashboard started, so it opens the way the
        // dashboard sends it.
        activity = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        ScalePlayer.idle();
        assertEquals(ScalePlayer.MAC, text(R.id.text_mac));
        assertEquals("Trigger: 0.50 kN", text(R.id.text_trigger));
        assertEquals("Duration: 20 s", text(R.id.text_time));
    }

    @Test
    public void scanListsFoundDevices() {
        open(null);
        found(ScalePlayer.MAC, "Scale A");
        found(MAC2, null);
        Dialog dialog = openScan();
        // 5000 ms of looper time runs the scan to its end, so both results are in the list.
        ScalePlayer.idleFor(5000);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Names are compared by address, so the test does not depend on the order of the rows.
        Map<String, String> rows = new HashMap<>(); // address to name, in the scanner's order
        for (int i = 0; i < 2; i++) {
            rows.put(rowText(list, i, R.id.address), rowText(list, i, R.id.name));
        }
        assertEquals("Scale A", rows.get(ScalePlayer.MAC));
        // A device with no name is shown as "Unknown".
        assertEquals("Unknown", rows.get(MAC2));
    }

    @Test
    public void pickedDeviceReplacesConnectedScaleAndIsSaved() throws InterruptedException {
        open(ScalePlayer.MAC);
        // This counts the connections already opened to the first scale, to compare after the
        // switch.
        int opened = scale.gatts();
        found(MAC2, "Scale B");
        Dialog dialog = openScan();
        ScalePlayer.idle();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Only MAC2 was added to the scanner, so it is the row at position 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(dialog.isShowing());

        // The switch runs on its own thread: DISCONNECT to the old scale, then a link to the new one.
        ScalePlayer.await(() -> !shadowOf(scale.adapter.getRemoteDevice(MAC2)).getBluetoothGatts().isEmpty());
        // The DISCONNECT is the last write on the old connection before the new scale is linked.
        assertArrayEquals(Command.DISCONNECT.getBytes(), scale.written());
        // The new scale is slow to answer: the old one's offline timer must not reconnect to it.
        Thread.sleep(100);
        // gatts() counts connections to the first MAC only. An unchanged count after 2200 ms
        // without packets shows that no new connection was opened to it.
        ScalePlayer.idleFor(2200);
        assertEquals(opened, scale.gatts());
        scale.accept(MAC2).send(Unit.KN, 0f);
        assertTrue(activity.device().connected());
        assertEquals(MAC2, text(R.id.text_mac));
        // The pick is saved under the same key_mac preference that ScalePlayer writes.
        assertEquals(MAC2, scale.prefs().getString("key_mac", null));
    }

    @Test
    public void triggerAndTimeRowsChangeLogValues() {
        open(ScalePlayer.MAC);
        // The kgf packet makes kgf the screen's unit, so the typed 102 is read as kgf.
        scale.send(Unit.KGF, 0f);
        activity.findViewById(R.id.layout_catch).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.text_input_content)).setText("102");
        input.findViewById(R.id.text_input_submit).performClick();
        ScalePlayer.idle();
        // The trigger is stored in the base scale as 102 / rate. The row still shows the typed
        // value in kgf.
        assertEquals(102f / Unit.KGF.getRate(), activity.settings().catchTrigger(), 1e-5f);
        assertEquals("Trigger: 102 kgf", text(R.id.text_trigger));

        activity.findViewById(R.id.layout_time).performClick();
        AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(time).getView()).setText("15");
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScalePlayer.idle();
        assertEquals(15, activity.settings().catchLength());
        assertEquals("Duration: 15 s", text(R.id.text_time));

        // A new LogActivity reads the same saved settings, so both rows must show the changed
        // values.
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        ScalePlayer.idle();
        assertEquals("Trigger: 102 kgf", ((TextView) log.findViewById(R.id.text_param1)).getText().toString());
        assertEquals("Duration: 15 s", ((TextView) log.findViewById(R.id.text_param2)).getText().toString());
    }

    @Test
    public void zeroRowSendsResetAndWebsiteRowsOpenAddress() {
        open(ScalePlayer.MAC);
        activity.findViewById(R.id.layout_zero).performClick();
        // The zero row asks first; only the positive button sends RESET.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScalePlayer.idle();
        assertArrayEquals(Command.RESET.getBytes(), scale.written());

        for (int id : new int[]{R.id.text_website_device, R.id.text_website}) {
            activity.findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(WEBSITE, intent.getDataString());
        }
    }

    @Test
    public void scanDialogFourStates() {
        // With no scan results, the dialog goes from loading to empty when the scan ends.
        open(null);
        Dialog dialog = openScan();
        assertStatus(dialog, true, false, false); // 0 loading
        ScalePlayer.idleFor(5000);
        assertStatus(dialog, false, false, true); // 2 empty
        assertEquals("No scale found.", ((TextView) dialog.findViewById(R.id.text_empty)).getText().toString());
        dialog.dismiss();
        ScalePlayer.idle(); // the dismiss listener (which stops a scan) runs from the queue

        found(MAC2, "Scale B");
        dialog = openScan();
        assertStatus(dialog, true, false, false); // 0 loading
        // Idling delivers the found device, so the list shows while the spinner still runs.
        ScalePlayer.idle();
        assertStatus(dialog, true, true, false); // 1 loading and list
        ScalePlayer.idleFor(5000);
        assertStatus(dialog, false, true, false); // 3 list
        // The scan has stopped, so no scan callback is left registered with the scanner.
        assertTrue(shadowOf(scale.adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    /**
     * The empty icon and the empty text always share one visibility flag.
     */
    private static void assertStatus(Dialog dialog, boolean loading, boolean list, boolean empty) {
        assertEquals(loading, dialog.findViewById(R.id.pro_loading).getVisibility() == View.VISIBLE);
        assertEquals(list, dialog.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        assertEquals(empty, dialog.findViewById(R.id.icon_empty).getVisibility() == View.VISIBLE);
        assertEquals(empty, dialog.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
    }
}
