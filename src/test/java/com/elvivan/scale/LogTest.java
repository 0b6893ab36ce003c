/*
 * Drives LogActivity, its LineLogger, and the ChartActivity and ListActivity it opens, with a
 * ScalePlayer feeding packets. Capture is armed, counted down, held, saved, loaded, exported and
 * deleted, and the tests check the chart entries, the DATA list rows, the status texts and the
 * logger status along the way. Before each test the save folder is emptied and external storage is
 * pointed at its parent. Static helpers take an Activity, so any screen can use them to click and
 * settle, pick a file in the load dialog, read chart points or bind list rows. Time is advanced
 * with ScalePlayer.idle, idleFor and idleUntil.
 */
package com.elvivan.scale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.LineLogger;
import com.elvivan.scale.databinding.ItemList;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Status;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.view.ChartActivity;
import com.elvivan.scale.view.ListActivity;
import com.elvivan.scale.view.LogActivity;
import com.elvivan.scale.view.LogViewModel;
import com.elvivan.scale.widget.ForceView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import pers.like.framework.main.ui.component.BaseAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The capture log's jobs through the real LogActivity and LineLogger, the scale played by
 * ScalePlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class LogTest {

    /**
     * Three CSV lines, each with index, force, unit and time in seconds. Loaded as history, they
     * give max 2.5, min 0.5, average (1.5+2.5+0.5)/3 = 1.5 and duration 0.60 from the last time.
     */
    static final String LOG = "1,1.5,kN,0.2\n2,2.5,kN,0.4\n3,0.5,kN,0.6\n";

    ScalePlayer scale;
    LogActivity activity;

    @Before
    public void setUp() {
        freshSaveFolder();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void realtimePacketsShowInBothTabs() {
        open();
        // Together with the 0.01 kN packet from open, 165 packets arrive, but both tabs keep only
        // the last 160. The first one kept is packet 6, at 6 × 0.2 = 1.20 s and 0.06 kN. The last
        // is packet 165, at 33.00 s.
        for (int i = 2; i <= 165; i++) {
            scale.send(Unit.KN, i / 100f);
        }
        List<Entry> entries = chart(activity).getData().getDataSetByIndex(0).getValues();
        assertEquals(160, entries.size());
        assertEquals(1.2f, entries.get(0).getX(), 1e-4f);
        assertEquals(0.06f, entries.get(0).getY(), 1e-4f);
        assertEquals(1.65f, entries.get(159).getY(), 1e-4f);
        assertEquals(160, rows(activity).getData().size());
        assertRow(activity, 0, "6", "1.20", "0.06kN");
        assertRow(activity, 159, "165", "33.00", "1.65kN");
    }

    @Test
    public void captureArmsCountsDownStopsAndRestarts() {
        open();
        // The trigger is 0.5 kN and the capture lasts 2 s. Start only arms the logger (PENDING)
        // until a reading exceeds the trigger.
        activity.settings().catchTrigger(0.5f);
        activity.settings().catchLength(2);
        click(R.id.btn_start);
        assertEquals(Status.PENDING, activity.logger().status());
        assertEquals("Waiting for a reading over 0.50 kN, then capturing for 2 s.", text(R.id.text_status));
        // t0 is taken just before the 0.8 kN packet that starts the capture, and the later times
        // are measured from it.
        long t0 = SystemClock.uptimeMillis();
        scale.send(Unit.KN, 0.8f);
        assertEquals(Status.CATCHING, activity.logger().status());
        assertEquals("Capturing: 2 s left.", text(R.id.text_status));
        float[] values = {1f, 3f, 2f};
        // Packets arrive at t0+600, 1200 and 1800 ms. At 1800 ms, 2 − 1.8 = 0.2 s remain, which
        // the status shows as "0 s left".
        for (int k = 0; k < values.length; k++) {
            idleUntil(t0 + 600 * (k + 1));
            scale.send(Unit.KN, values[k]);
        }
        assertEquals("Capturing: 0 s left.", text(R.id.text_status));
        // At 1950 ms the capture is still running, and by 2100 ms it holds. The triggering 0.8 kN
        // reading is not kept, so three readings give duration 3 × 0.2 = 0.60, peak 3 and average
        // 2.
        idleUntil(t0 + 1950);
        assertEquals(Status.CATCHING, activity.logger().status());
        idleUntil(t0 + 2100);
        assertEquals(Status.HOLD, activity.logger().status());
        assertForm("0.60", 3f, 2f);

        // Clear during CATCHING restarts the capture; Stop holds at once.
        click(R.id.btn_clear);
        click(R.id.btn_start);
        scale.send(Unit.KN, 0.8f);
        // The 4 kN and 1 kN readings are captured and then cleared. The next 1.5 kN reading starts
        // a new capture holding one reading and a full 2 s, so peak 4 is gone.
        scale.send(Unit.KN, 4f).send(Unit.KN, 1f);
        ScalePlayer.idleFor(500);
        click(R.id.btn_clear);
        scale.send(Unit.KN, 1.5f);
        assertEquals(Status.CATCHING, activity.logger().status());
        assertEquals("Capturing: 2 s left.", text(R.id.text_status));
        assertEquals(1, activity.logger().list().size());
        // Start during a capture holds at once: one reading gives duration 0.20, and peak and
        // average are both 1.5.
        click(R.id.btn_start);
        assertEquals(Status.HOLD, activity.logger().status());
        assertForm("0.20", 1.5f, 1.5f);
    }

    @Test
    public void saveInHoldWritesTheCsv() throws IOException {
        open();
        click(R.id.btn_start);
        // With the default settings, the first packet after Start is not written. The next two are
        // numbered from 1 and timed 0.2 s apart.
        scale.send(Unit.KN, 0.8f).send(Unit.KN, 1.25f).send(Unit.KN, 2f);
        click(R.id.btn_start);
        click(R.id.btn_save);
        File[] files = new File(LineLogger.SAVE_PATH).listFiles();
        assertEquals(1, files.length);
        String name = files[0].getName();
        // The file name is "ls" followed by 14 digits.
        assertTrue(name, name.matches("ls\\d{14}\\.csv"));
        assertEquals("1,1.25,kN,0.2\n2,2.0,kN,0.4\n", new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
        assertEquals("[" + name + "] log file has been saved.", ShadowToast.getTextOfLatestToast());
        // Saving returns the logger to REALTIME, and the button reads Load again.
        assertEquals(Status.REALTIME, activity.logger().status());
        assertEquals("Load", text(R.id.btn_save));
    }

    @Test
    public void loadShowsHistoryReturnsAndDeletes() throws IOException {
        // The file is written before the activity is built, and the load dialog lists it.
        File log = write("ls20240101120000.csv", LOG);
        scale = new ScalePlayer(ScalePlayer.MAC);
        activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        // No scale yet: nothing live on screen.
        load(log.getName());
        assertHistory();
        click(R.id.btn_save);
        assertEquals(Status.REALTIME, activity.logger().status());
        assertEquals("Load", text(R.id.btn_save));

        // With a scale: its live rows must not leak into the history.
        scale.link().send(Unit.KN, 0.1f).send(Unit.KN, 4f);
        load(log.getName());
        assertHistory();
        // In HISTORY, Clear asks before deleting the loaded file, so the file remains until the
        // dialog is confirmed.
        click(R.id.btn_clear);
        assertTrue(log.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScalePlayer.idle();
        assertFalse(log.exists());
        assertEquals(Status.REALTIME, activity.logger().status());
    }

    @Test
    public void exportSharesTheFileThroughTheProvider() throws IOException {
        File log = write("ls20240101120000.csv", LOG);
        // The player is built but never linked, so export works with no scale connected.
        new ScalePlayer(ScalePlayer.MAC);
        activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        load(log.getName());
        click(R.id.btn_export);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through the app's FileProvider under the logs path. The mask keeps
        // both grant flags, and only the read grant may be set.
        assertEquals("content://com.elvivan.scale.fileProvider/logs/" + log.getName(), uri.toString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION,
                send.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }

    @Test
    public void statusRowsEditTriggerAndDuration() {
        open();
        // The trigger is stored in kN and shown in the current unit. 1 kN read in kgf shows as
        // 102, which is 101.97 rounded.
        activity.settings().catchTrigger(1f);
        scale.send(Unit.KGF, 20f);
        assertEquals("Trigger: 102 kgf", text(R.id.text_param1));
        click(R.id.text_param1);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.text_input_content);
        assertEquals("102", field.getText().toString());
        field.setText("204");
        input.findViewById(R.id.text_input_submit).performClick();
        ScalePlayer.idle();
        // Entering 204 in kgf stores 204 divided by the KGF rate, back in kN.
        assertEquals(204f / Unit.KGF.getRate(), activity.settings().catchTrigger(), 1e-5f);
        assertEquals("Trigger: 204 kgf", text(R.id.text_param1));

        // The duration row opens an AlertDialog whose view is the EditText filled below.
        click(R.id.text_param2);
        AlertDialog length = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(length).getView()).setText("5");
        length.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScalePlayer.idle();
        assertEquals(5, activity.settings().catchLength());
        assertEquals("Duration: 5 s", text(R.id.text_param2));
    }

    @Test
    public void fullscreenOpensTheShownTab() {
        open();
        // With the 0.01 kN packet from open there are three points, at 0.2, 0.4 and 0.6 s.
        scale.send(Unit.KN, 1f).send(Unit.KN, 2f);
        click(R.id.view_fullscreen);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        ScalePlayer.idle();
        assertEquals("[0.2:0.01, 0.4:1.0, 0.6:2.0]", points(chart(activity)));
        assertEquals(points(chart(activity)), points(chart(chart)));

        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        click(R.id.view_fullscreen);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        ScalePlayer.idle();
        assertEquals(rows(activity).getData(), rows(list).getData());
        assertEquals(3, rows(list).getData().size());

        // Armed, then cancelled: both screens start their running peak over.
        click(R.id.btn_start);
        click(R.id.btn_start);
        for (FragmentActivity screen : new FragmentActivity[]{chart, list}) {
            // Each screen's LogViewModel is fetched from that screen, and its peak is checked to
            // be back at zero.
            assertEquals(0f, ViewModelProviders.of(screen).get(LogViewModel.class).peakOb().getValue(), 0f);
        }
    }

    /**
     * Checks the screen after LOG has been loaded: HISTORY status, the LOG figures, three points
     * and rows, row 1 bound as index 2 at 0.40 s, and the button reading Return.
     */
    private void assertHistory() {
        assertEquals(Status.HISTORY, activity.logger().status());
        assertEquals("History: max 2.50 kN, min 0.50 kN.", text(R.id.text_status));
        assertForm("0.60", 2.5f, 1.5f);
        assertEquals(3, chart(activity).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(3, rows(activity).getData().size());
        assertRow(activity, 1, "2", "0.40", "2.50kN");
        assertEquals("Return", text(R.id.btn_save));
    }

    /**
     * The duration is compared as text, while the peak and average are read from the two force
     * views.
     */
    private void assertForm(String duration, float peak, float average) {
        assertEquals(duration, text(R.id.text_duration));
        assertEquals(peak, ((ForceView) activity.findViewById(R.id.force_peak)).getForce(), 1e-4f);
        assertEquals(average, ((ForceView) activity.findViewById(R.id.force_avg)).getForce(), 1e-4f);
    }

    void open() {
        scale = new ScalePlayer(ScalePlayer.MAC);
        activity = open(scale);
    }

    /** Starts the log screen with the scale linked and one packet of 0.01 kN received. */
    static LogActivity open(ScalePlayer scale) {
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        scale.link().send(Unit.KN, 0.01f);
        return activity;
    }

    /**
     * Advances the clock to an absolute uptime by idling for the difference from now, so callers
     * pass times that are still ahead.
     */
    static void idleUntil(long uptime) {
        ScalePlayer.idleFor(uptime - SystemClock.uptimeMillis());
    }

    void click(int id) {
        click(activity, id);
    }

    /**
     * Clicks the view, then runs the work the click posted, so dialogs and screen updates are in
     * place before the caller asserts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ScalePlayer.idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void load(String name) {
        load(activity, name);
    }

    /** Load, then picks the file name in the file dialog. */
    static void load(Activity activity, String name) {
        click(activity, R.id.btn_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The dialog's list is measured and laid out at 1000 × 2000 px so it creates view holders.
        // Without this, findViewHolderForAdapterPosition has no holders to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView label = holder.itemView.findViewById(R.id.name);
            if (label.getText().toString().equals(name)) {
                holder.itemView.performClick();
                ScalePlayer.idle();
                return;
            }
        }
        // Reached only when no row label equals the name.
        throw new AssertionError("no " + name + " in the file dialog");
    }

    static LineChart chart(Activity activity) {
        return activity.findViewById(R.id.lineChart);
    }

    /**
     * Formats each entry of the first data set as "x:y" in a list, for example "[0.2:0.01,
     * 0.4:1.0, 0.6:2.0]".
     */
    static String points(LineChart chart) {
        List<String> points = new ArrayList<>();
        for (Entry entry : chart.getData().getDataSetByIndex(0).getValues()) {
            points.add(entry.getX() + ":" + entry.getY());
        }
        return points.toString();
    }

    @SuppressWarnings("unchecked")
    static BaseAdapter<DataPackage, ItemList> rows(Activity activity) {
        return (BaseAdapter<DataPackage, ItemList>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Binds row i of the DATA tab as the list does and checks index, time and value. */
    @SuppressWarnings("unchecked")
    static void assertRow(Activity activity, int i, String index, String time, String value) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The holder is created and bound straight from the adapter, so any row can be checked
        // without scrolling. In these rows, labelDuration, labelPeak and labelAvg hold the index,
        // time and value.
        BaseAdapter.Holder<ItemList> holder = rows(activity).onCreateViewHolder(list, 0);
        rows(activity).onBindViewHolder(holder, i);
        assertEquals(index, holder.binding.labelDuration.getText().toString());
        assertEquals(time, holder.binding.labelPeak.getText().toString());
        assertEquals(value, holder.binding.labelAvg.getText().toString());
    }

    /**
     * Creates the save folder if needed and writes the content, replacing any file with the same
     * name.
     */
    static File write(String name, String content) throws IOException {
        File folder = new File(LineLogger.SAVE_PATH);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        }
        return file;
    }

    /**
     * Empties the save folder, which outlives a test: SAVE_PATH is computed once per run while each
     * test gets a new external storage folder, which the FileProvider must see as LineLogger does.
     */
    static void freshSaveFolder() {
        File folder = new File(LineLogger.SAVE_PATH);
        // External storage is pointed at the save folder's parent.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().toPath());
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        // The folder itself is deleted only after its files, since File.delete fails on a folder
        // that still has entries.
        folder.delete();
    }
}
