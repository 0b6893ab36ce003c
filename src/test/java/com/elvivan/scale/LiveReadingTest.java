/*
 * Checks four things about a ScalePlayer feeding the DashboardActivity: how its packets reach the
 * views, how silence drops and reopens the link, which packets the LineDevice counts as a change,
 * and whether the gauge and force widgets draw what their setters set. Each test builds its own
 * player and activity, links the player, sends packets and reads the widgets through the binding
 * found by root. DashboardTest also uses the static root helper. Time in these tests is advanced
 * with ScalePlayer.idleFor. The ARouter instance is destroyed after each test.
 */
package com.elvivan.scale;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.LineDevice;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;
import com.elvivan.scale.view.DashboardActivity;
import com.elvivan.scale.widget.ArcProgress;
import com.elvivan.scale.widget.ForceView;
import com.elvivan.scale.databinding.DashboardRoot;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveReadingTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Returns the data binding attached to the view with id root. DataBindingUtil.findBinding
     * returns null if that view carries no binding.
     */
    static DashboardRoot root(DashboardActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.root));
    }

    @Test
    public void notificationsUpdateTheDashboard() {
        ScalePlayer scale = new ScalePlayer(ScalePlayer.MAC);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        scale.link();
        // The send arguments are read back below as unit, speed, zero mode, power percent, force
        // and relative value. For example, 87 shows as "87%" and 0.25 shows as "0.25kN".
        scale.send(Unit.KN, Speed.FAST, ZeroMode.RELATIVE, 87, 1f, 0.25f);

        DashboardRoot root = root(activity);
        assertEquals("87%", root.textPower.getText().toString());
        assertEquals("REL", root.textZero.getText().toString());
        assertEquals("FAST", root.textSpeed.getText().toString());
        assertEquals("0.25kN", root.textRel.getText().toString());
        assertEquals(1f, root.forceMain.getForce(), 0.001f);
        assertEquals("kN", root.forceMain.getUnit());
        // A fresh reading shows digits, not dots.
        assertEquals(false, root.forceMain.getShowDot());
        assertEquals(1f, root.proMain.getProgress(), 0.001f);
        assertEquals(Unit.KN.getMax(), root.proMain.getMax(), 0.001f);
        // The side tiles convert the main reading: 1 kN shows as 101.97 kgf on the left tile and
        // 224.81 lbf on the right.
        assertEquals(101.97f, root.forceLeft.getForce(), 0.01f);
        assertEquals("kgf", root.forceLeft.getUnit());
        assertEquals(224.81f, root.forceRight.getForce(), 0.01f);
        assertEquals("lbf", root.forceRight.getUnit());

        // With lbf as the main unit, kN moves to the left tile, and 224.81 lbf reads back as 1 kN,
        // so the conversion holds both ways. ABSOLUTE is shown as NET.
        scale.send(Unit.LBF, Speed.SLOW, ZeroMode.ABSOLUTE, 40, 224.81f, 0f);
        assertEquals("NET", root.textZero.getText().toString());
        assertEquals("SLOW", root.textSpeed.getText().toString());
        assertEquals("lbf", root.forceMain.getUnit());
        assertEquals(Unit.LBF.getMax(), root.proMain.getMax(), 0.01f);
        assertEquals("kN", root.forceLeft.getUnit());
        assertEquals(1f, root.forceLeft.getForce(), 0.001f);
    }

    @Test
    public void silenceTurnsReadingsToDotsAndReconnects() {
        ScalePlayer scale = new ScalePlayer(ScalePlayer.MAC);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        scale.link();
        scale.send(Unit.KN, 1f);
        // The GATT count is taken after the link is up, so later growth counts only reconnection
        // attempts.
        int opened = scale.gatts();

        // After 1000 ms with no packet, all three force views show dots and the device reports
        // disconnected, but no new connection has been opened yet.
        ScalePlayer.idleFor(1000);
        DashboardRoot root = root(activity);
        for (ForceView view : new ForceView[]{root.forceMain, root.forceLeft, root.forceRight}) {
            assertTrue(view.getShowDot());
        }
        assertFalse(activity.device().connected());
        assertEquals(opened, scale.gatts());
        // A further 1200 ms of silence opens exactly one reconnection attempt.
        ScalePlayer.idleFor(1200);
        assertEquals(opened + 1, scale.gatts());
        // After linking again, the next packet brings the digits back.
        scale.link();
        scale.send(Unit.KN, 2f);
        assertFalse(root.forceMain.getShowDot());
        assertEquals(2f, root.forceMain.getForce(), 0.001f);
    }

    @Test
    public void offlineAndChangeRules() {
        ScalePlayer scale = new ScalePlayer(ScalePlayer.MAC);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        scale.link();
        LineDevice device = activity.device();
        AtomicInteger changes = new AtomicInteger();
        // observeForever needs no lifecycle owner. The counter counts each value changeOb emits.
        device.changeOb().observeForever(o -> changes.incrementAndGet());

        // The first packet matches the defaults, the same packet again and a new value alone
        // change nothing; packets 900 ms apart keep the link.
        scale.send(Unit.KN, Speed.SLOW, ZeroMode.RELATIVE, 80, 1f, 0f);
        ScalePlayer.idleFor(900);
        scale.send(Unit.KN, Speed.SLOW, ZeroMode.RELATIVE, 80, 1f, 0f);
        ScalePlayer.idleFor(900);
        scale.send(Unit.KN, Speed.SLOW, ZeroMode.RELATIVE, 70, 2f, 0.5f);
        // The third packet changed only power, force and relative value, and none of them is
        // counted.
        assertTrue(device.connected());
        assertEquals(0, changes.get());

        // A change is counted when a packet's unit, speed or zero mode differs from the previous
        // packet. The three sends below each differ in one of these and raise the count by one.
        scale.send(Unit.KGF, Speed.SLOW, ZeroMode.RELATIVE, 70, 2f, 0f);
        assertEquals(1, changes.get());
        scale.send(Unit.KGF, Speed.FAST, ZeroMode.RELATIVE, 70, 2f, 0f);
        assertEquals(2, changes.get());
        scale.send(Unit.KGF, Speed.FAST, ZeroMode.ABSOLUTE, 70, 2f, 0f);
        assertEquals(3, changes.get());
        // A packet that differs only in force is not counted, so the count stays at 3.
        scale.send(Unit.KGF, Speed.FAST, ZeroMode.ABSOLUTE, 70, 3f, 0f);
        assertEquals(3, changes.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gaugeWarnsAndWidgetsDrawWhatTheirSettersSet() {
        ScalePlayer scale = new ScalePlayer(ScalePlayer.MAC);
        // Alarm preferences are committed to the player's shared preferences before the activity
        // is built. The reading of 2 kN sent below equals the alarm force.
        scale.prefs().edit().putBoolean("alarm_open", true).putFloat("alarm_force", 2f).commit();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        scale.link();
        scale.send(Unit.KN, 2f);
        DashboardRoot root = root(activity);

        // At the alarm limit the whole arc is drawn; at 3 o'clock it is past the 75 % warning mark.
        ArcProgress arc = root.proMain;
        int warn = Color.rgb(0xE5, 0x39, 0x35);
        // The pixel checked lies 6 px in from the right edge at mid height, where the arc crosses
        // at 3 o'clock. The colour compared is the warning colour given above.
        assertEquals(warn, draw(arc).getPixel(arc.getWidth() - 6, arc.getHeight() / 2));
        arc.setStrokeWidth(40);
        // With a 40 px stroke the arc's band is wider, so the checked point moves 34 px in from
        // the edge.
        assertEquals(warn, draw(arc).getPixel(arc.getWidth() - 34, arc.getHeight() / 2));

        ForceView peak = root.forcePeak;
        // Each width is measured with no size limit, so doubling the force text size and then the
        // unit text size must each widen the view.
        int width = measure(peak);
        peak.setForceSize(peak.getForceSize() * 2);
        assertTrue(measure(peak) > width);
        width = measure(peak);
        peak.setUnitSize(peak.getUnitSize() * 2);
        assertTrue(measure(peak) > width);
        peak.setColor(Color.BLUE);
        // The view is laid out to its measured size before drawing. The draw helper sizes its
        // bitmap from getWidth and getHeight, and Bitmap.createBitmap throws for a zero size.
        peak.layout(0, 0, peak.getMeasuredWidth(), peak.getMeasuredHeight());
        Bitmap drawn = draw(peak);
        boolean blue = false;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                blue |= (drawn.getPixel(x, y) | 0xFF000000) == Color.BLUE; // blue at any coverage
            }
        }
        assertTrue(blue);
    }

    /**
     * Measures the view with UNSPECIFIED specs in both directions, so the returned width depends
     * only on the view's content.
     */
    private static int measure(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredWidth();
    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its laid-out size. The view must already have a
     * non-zero width and height.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
