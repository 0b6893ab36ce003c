/*
 * Runs a DashboardActivity under Robolectric while a ScalePlayer feeds it packets and records what
 * the app writes back. In every test here, the player is built first, then the activity, then the
 * player is linked. Each test taps a view from the data binding, settles posted work with
 * ScalePlayer.idle or idleFor when a dialog or delay is involved, and then checks three things:
 * the bytes last written, the latest toast, or a widget's values. The ARouter instance is
 * destroyed after each test.
 */
package com.elvivan.scale;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.databinding.DashboardRoot;
import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;
import com.elvivan.scale.view.DashboardActivity;
import com.elvivan.scale.widget.ForceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The dashboard's taps: unit tiles, speed and zero-mode labels, REL ZERO, PEAK and back.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Each test gets a new player, activity and binding from setUp.
     */
    private ScalePlayer scale;
    private DashboardActivity activity;
    private DashboardRoot root;

    @Before
    public void setUp() {
        scale = new ScalePlayer(ScalePlayer.MAC);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The binding is reached through LiveReadingTest.root, which looks it up on the view with
        // id root.
        root = LiveReadingTest.root(activity);
        scale.link();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Presses the positive button of the newest AlertDialog and runs what the press posted. The
     * caller must first tap a view that opens a confirmation; with no dialog shown,
     * getLatestAlertDialog returns null and the next line throws.
     */
    private void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScalePlayer.idle();
    }

    @Test
    public void tapsWriteCommands() {
        // No packet has confirmed the link yet: refused with a toast, only CONNECT was written.
        root.textSpeed.performClick();
        root.textZero.performClick();
        assertEquals(activity.getString(R.string.message_connect_required), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Command.CONNECT.getBytes(), scale.written());

        // For each reported unit, the two side tiles show two different units, neither of them the
        // current one. Tapping a tile asks for the unit it shows, and the command name is "UNIT_"
        // plus the enum name: a tile showing kgf expects Command.UNIT_KGF.
        for (Unit unit : Unit.values()) {
            scale.send(unit, Speed.FAST, ZeroMode.RELATIVE, 80, 1f, 0f);
            assertNotEquals(root.forceLeft.getUnit(), root.forceRight.getUnit());
            for (ForceView tile : new ForceView[]{root.forceLeft, root.forceRight}) {
                Unit shown = Unit.parseUnit(tile.getUnit());
                assertNotEquals(unit, shown);
                tile.performClick();
                assertArrayEquals(Command.valueOf("UNIT_" + shown.name()).getBytes(), scale.written());
            }
        }
        // The last packet in the loop reported FAST and RELATIVE, so each label asks for the
        // opposite: SLOW speed and ABS zero.
        root.textSpeed.performClick();
        assertArrayEquals(Command.SPEED_SLOW.getBytes(), scale.written());
        root.textZero.performClick();
        assertArrayEquals(Command.ZERO_ABS.getBytes(), scale.written());
        // Once a packet reports SLOW and ABSOLUTE, the same two taps ask for FAST and REL.
        scale.send(Unit.KN, Speed.SLOW, ZeroMode.ABSOLUTE, 80, 1f, 0f);
        root.textSpeed.performClick();
        assertArrayEquals(Command.SPEED_FAST.getBytes(), scale.written());
        root.textZero.performClick();
        assertArrayEquals(Command.ZERO_REL.getBytes(), scale.written());
    }

    @Test
    public void relZeroIsRefusedConfirmedOrConnects() {
        // In ABSOLUTE mode (shown as NET), tapping REL ZERO only toasts and opens no dialog.
        scale.send(Unit.KN, Speed.SLOW, ZeroMode.ABSOLUTE, 80, 1f, 0f);
        root.layoutZero.performClick();
        assertEquals("Can not reset 'REL ZERO' in NET mode.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // In RELATIVE mode the tap opens a confirmation, and confirming writes RESET.
        scale.send(Unit.KN, Speed.SLOW, ZeroMode.RELATIVE, 80, 1f, 0f);
        root.layoutZero.performClick();
        confirm();
        assertArrayEquals(Command.RESET.getBytes(), scale.written());

        // One second with no packet drops the link. The next tap toasts "not connected" and opens
        // one more GATT connection, counted by gatts().
        ScalePlayer.idleFor(1000);
        int opened = scale.gatts();
        root.layoutZero.performClick();
        assertEquals("Device is not connected!", ShadowToast.getTextOfLatestToast());
        assertEquals(opened + 1, scale.gatts());
    }

    @Test
    public void peakKeepsTheHighestReadingUntilReset() {
        // Three readings in kN leave the peak at the highest one, 2.5.
        scale.send(Unit.KN, 1f).send(Unit.KN, 2.5f).send(Unit.KN, 1.5f);
        assertEquals(2.5f, root.forcePeak.getForce(), 0.001f);
        assertEquals("kN", root.forcePeak.getUnit());
        // When the unit changes, the stored peak is converted by the unit's rate. 2.5 kN becomes
        // about 254.9 kgf, since LiveReadingTest reads 1 kN as 101.97 kgf. A 50 kgf reading is
        // below that, so the peak stays converted.
        scale.send(Unit.KGF, 50f);
        assertEquals(2.5f * Unit.KGF.getRate(), root.forcePeak.getForce(), 0.01f);
        assertEquals("kgf", root.forcePeak.getUnit());
        // A reading of 300 kgf is above the converted 254.9, so it becomes the new peak.
        scale.send(Unit.KGF, 300f);
        assertEquals(300f, root.forcePeak.getForce(), 0.01f);

        // Tapping PEAK and confirming clears the peak to zero.
        root.layoutPeak.performClick();
        confirm();
        assertEquals(0f, root.forcePeak.getForce(), 0f);
    }

    @Test
    public void backTwiceWithinTwoSecondsDisconnectsAndCloses() throws InterruptedException {
        // One packet makes the link count as connected before back is pressed.
        scale.send(Unit.KN, 1f);
        activity.onBackPressed();
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The activity is not instrumented, so its System.currentTimeMillis() is the real clock:
        // after 2.1 s the next press only arms the timer again.
        Thread.sleep(2100);
        activity.onBackPressed();
        // The second press, after the sleep, shows a second toast instead of closing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // A third press within two seconds of the second writes DISCONNECT and finishes the
        // activity.
        activity.onBackPressed();
        assertArrayEquals(Command.DISCONNECT.getBytes(), scale.written());
        assertTrue(activity.isFinishing());
    }
}
