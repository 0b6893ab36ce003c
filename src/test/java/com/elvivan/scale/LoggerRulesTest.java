/*
 * Drives the log screen's LineLogger with a played scale and checks its status rules, the save and
 * load of a capture, and the trigger input dialog. Each test first resets the save folder, saves
 * the scale's MAC through ScalePlayer, opens LogActivity through LogTest and keeps the activity's
 * logger. Readings arrive through ScalePlayer.send, which idles the main looper, so the status can
 * be asserted right after each packet. Buttons are pressed through LogTest.click.
 */
package com.elvivan.scale;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.LineLogger;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Status;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.view.LogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the capture log rests on: state changes, the save/load round trip, the old-format
 * removal and the trigger dialog's refusal of what is not a number.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerRulesTest {

    ScalePlayer scale;
    LogActivity activity;
    LineLogger logger;

    @Before
    public void setUp() {
        // This runs before the activity opens, because the save test expects exactly one file in
        // LineLogger.SAVE_PATH after a single save.
        LogTest.freshSaveFolder();
        scale = new ScalePlayer(ScalePlayer.MAC);
        activity = LogTest.open(scale);
        logger = activity.logger();
    }

    @After
    public void tearDown() {
        // ARouter keeps its state in a process-wide singleton and Robolectric reuses the JVM
        // between tests, so the router is torn down after each one.
        ARouter.getInstance().destroy();
    }

    @Test
    public void triggerIsStrictlyAboveInTheBaseScale() {
        activity.settings().catchTrigger(1f);
        // The unit is set to kgf before Start. A kgf packet after Start is then not a unit change,
        // which would end the wait.
        scale.send(Unit.KGF, 10f);
        click(R.id.btn_start);
        scale.send(Unit.KGF, 101f);
        // A reading of exactly getRate() kgf equals the 1.0 trigger in the base scale and must
        // leave the logger waiting; 101 kgf is below it and 103 kgf is just over it.
        scale.send(Unit.KGF, Unit.KGF.getRate());
        assertEquals(Status.PENDING, logger.status());
        scale.send(Unit.KGF, 103f);
        assertEquals(Status.CATCHING, logger.status());
    }

    @Test
    public void disconnectAndUnitChangeEndCaptureOrWait() {
        click(R.id.btn_start);
        // LBF differs from the unit seen before Start, so the waiting logger drops back to
        // REALTIME.
        scale.send(Unit.LBF, 0f);
        assertEquals("unit change in PENDING", Status.REALTIME, logger.status());
        click(R.id.btn_start);
        scale.send(Unit.LBF, 5f);
        // 5 lbf starts the capture. The kN packet then changes the unit mid-capture, which stops
        // it in HOLD instead of discarding it.
        scale.send(Unit.KN, 5f);
        assertEquals("unit change in CATCHING", Status.HOLD, logger.status());

        click(R.id.btn_clear);
        click(R.id.btn_start);
        // No packet for 1100 ms counts as a lost scale while waiting.
        ScalePlayer.idleFor(1100);
        assertEquals("disconnect in PENDING", Status.REALTIME, logger.status());
        // link() answers the latest connection the app opened, so the app gets time to reconnect
        // before the new link.
        ScalePlayer.idleFor(1300);
        scale.link().send(Unit.KN, 0f);
        click(R.id.btn_start);
        scale.send(Unit.KN, 1f);
        assertEquals(Status.CATCHING, logger.status());
        ScalePlayer.idleFor(1100);
        assertEquals("disconnect in CATCHING", Status.HOLD, logger.status());
    }

    @Test
    public void saveLoadRoundTripAndOldFormat() throws IOException {
        scale.send(Unit.KGF, 0f);
        click(R.id.btn_start);
        scale.send(Unit.KGF, 5f);
        // The 5 kgf packet that started the capture is not among the held rows, which is why three
        // values give three rows.
        float[] values = {12.5f, 100.25f, 7f};
        for (float value : values) {
            scale.send(Unit.KGF, value);
        }
        // The second Start press ends the capture before the rows are read.
        click(R.id.btn_start);
        List<String> held = rows(logger.list());
        assertEquals(3, held.size());
        click(R.id.btn_save);
        File[] files = new File(LineLogger.SAVE_PATH).listFiles();
        assertEquals(1, files.length);

        LogTest.load(activity, files[0].getName());
        assertEquals(Status.HISTORY, logger.status());
        assertEquals(held, rows(logger.list()));
        // Each row is a package's trimmed toString in the form value, unit, then a third field.
        assertEquals("[12.5,kgf,0.2, 100.25,kgf,0.4, 7.0,kgf,0.6]", held.toString());
        click(R.id.btn_save);

        // Old files have four fields per row, not three. Loading one deletes it, shows the toast
        // and leaves the logger in REALTIME.
        File old = LogTest.write("log_2019-01-01.csv", "1,2.0,kN,00:00:01\n");
        LogTest.load(activity, old.getName());
        assertFalse(old.exists());
        assertEquals("该日志文件为旧版日志，已被移除！", ShadowToast.getTextOfLatestToast());
        assertEquals(Status.REALTIME, logger.status());
    }

    @Test
    public void triggerDialogRefusesWhatIsNotANumber() {
        activity.settings().catchTrigger(0.5f);
        click(R.id.text_param1);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.text_input_content);
        // Empty input and text that is not a number must both keep the dialog open and leave the
        // trigger at 0.5.
        for (String typed : new String[]{"", "abc"}) {
            field.setText(typed);
            input.findViewById(R.id.text_input_submit).performClick();
            ScalePlayer.idle();
            assertTrue(input.isShowing());
            assertEquals("Please enter a number.", ShadowToast.getTextOfLatestToast());
            assertEquals(0.5f, activity.settings().catchTrigger(), 0f);
        }
    }

    private void click(int id) {
        LogTest.click(activity, id);
    }

    /**
     * Rows are trimmed so that the held list and the loaded list compare by content alone.
     */
    static List<String> rows(List<DataPackage> list) {
        List<String> rows = new ArrayList<>();
        for (DataPackage dp : list) {
            rows.add(dp.toString().trim());
        }
        return rows;
    }
}
