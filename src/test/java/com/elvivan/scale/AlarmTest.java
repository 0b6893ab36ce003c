/*
 * Robolectric tests for the alarm settings screen, the alarm sound dialog and LineAlarm's rule
 * that a looping sound plays while a reading is above the stored limit. ShadowPool replaces
 * SoundPool so each test can count plays by resource and the streams stopped. open writes the
 * alarm preferences through a ScalePlayer before launching AlarmSettingsActivity, then may send
 * one reading. Later steps drive the UI, run pending work with ScalePlayer.idle and check both the
 * views and the stored preferences. Limits are stored in the base scale (kN) and compared after
 * conversion.
 */
package com.elvivan.scale;

import android.app.Dialog;
import android.content.Context;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.LineAlarm;
import com.elvivan.scale.base.LineApplication;
import com.elvivan.scale.base.di.ApplicationComponent;
import com.elvivan.scale.model.Alarm;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;
import com.elvivan.scale.view.AlarmSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 5: the alarm settings screen, the sound dialog and the alarm sounding over the limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlarmTest.ShadowPool.class)
public class AlarmTest {

    /**
     * ShadowSoundPool, which records plays, plus the stops it does not record and the last pool
     * made (LineAlarm keeps its pool private).
     */
    @Implements(SoundPool.class)
    public static class ShadowPool extends ShadowSoundPool {
        /**
         * Set by load, so it points at the pool that most recently loaded a sound; tests read
         * plays and stops from it.
         */
        static ShadowPool last;
        /**
         * Stream ids passed to stop, in call order; tests count its size and clear it between
         * steps.
         */
        final List<Integer> stopped = new ArrayList<>();

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            last = this;
            return super.load(context, resId, priority);
        }

        @Implementation
        protected void stop(int streamId) {
            // Records the id without calling super, so the stop only counts here.
            stopped.add(streamId);
        }
    }

    @After
    public void tearDown() {
        // Robolectric makes a new application per test, so the router's static state is destroyed
        // to keep one test from leaking into the next.
        ARouter.getInstance().destroy();
    }

    private ScalePlayer scale;
    private AlarmSettingsActivity activity;

    /** Stores the alarm settings, opens the screen and, when unit is not null, plays the scale in it. */
    private ActivityController<AlarmSettingsActivity> open(boolean on, float limit, int sound, Unit unit) {
        // Without a unit the player gets no MAC and no reading is sent.
        scale = new ScalePlayer(unit == null ? null : ScalePlayer.MAC);
        // The keys alarm_open, alarm_force (base scale) and alarm_position are written with commit
        // before the activity starts, so it reads them on create.
        scale.prefs().edit().putBoolean("alarm_open", on).putFloat("alarm_force", limit)
                .putInt("alarm_position", sound).commit();
        ActivityController<AlarmSettingsActivity> controller =
                Robolectric.buildActivity(AlarmSettingsActivity.class).setup();
        activity = controller.get();
        if (unit != null) {
            // Sends one reading of 10 in unit, so the screen shows forces in that unit.
            scale.link().send(unit, 10f);
        }
        return controller;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int loops(int res) {
        int count = 0;
        for (ShadowSoundPool.Playback playback : ShadowPool.last.getResourcePlaybacks(res)) {
            // Counts only looping plays (loop -1), which is how the alarm sounds; a one-shot
            // preview has loop 0.
            count += playback.loop == -1 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void screenShowsStoredSettings() {
        open(true, 1f, 3, Unit.KGF);
        assertTrue(((Switch) activity.findViewById(R.id.btn_open)).isChecked());
        // 1 kN times the kgf rate 101.97 gives 101.97, shown as 102 by the kgf format %.0f.
        assertEquals("102kgf", text(R.id.text_force));
        // Sound id 3 is the one named DIU~.
        assertEquals("DIU~", text(R.id.text_sound));
    }

    @Test
    public void switchTurnsAlarmOnAndOffAndSurvivesRestart() {
        ActivityController<AlarmSettingsActivity> controller = open(false, 1f, 0, null);
        for (boolean on : new boolean[]{true, false}) {
            activity.findViewById(R.id.btn_open).performClick();
            // Runs the pending work before the stored value is read.
            ScalePlayer.idle();
            assertEquals(on, scale.prefs().getBoolean("alarm_open", !on));
            // A fresh activity proves the switch comes from storage, not from kept view state.
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(AlarmSettingsActivity.class).setup();
            activity = controller.get();
            ScalePlayer.idle();
            assertEquals(on, ((Switch) activity.findViewById(R.id.btn_open)).isChecked());
        }
    }

    @Test
    public void limitRowStoresBaseScaleAndShowsCurrentUnit() {
        open(true, 1f, 0, Unit.KGF);
        activity.findViewById(R.id.layout_force).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Force(kgf)", ((TextView) dialog.findViewById(R.id.text_input_description)).getText().toString());
        EditText content = dialog.findViewById(R.id.text_input_content);
        // The field shows the stored 1 kN in kgf with the unit's format.
        assertEquals("102", content.getText().toString());
        content.setText("204");
        dialog.findViewById(R.id.text_input_submit).performClick();
        ScalePlayer.idle();
        // 204 kgf divided by 101.97 is about 2.0 kN, stored in the base scale.
        assertEquals(204f / Unit.KGF.getRate(), activity.settings().alarmForce(), 1e-5f);
        assertEquals(204f / Unit.KGF.getRate(), scale.prefs().getFloat("alarm_force", 0f), 1e-5f);
        assertEquals("204kgf", text(R.id.text_force));
    }

    @Test
    public void soundRowPreviewsAndChoosesSound() {
        open(false, 1f, 0, null);
        activity.findViewById(R.id.layout_sound).performClick();
        ScalePlayer.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());

        // Position 1 is the didi sound; its preview plays once, with loop 0.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_audition).performClick();
        List<ShadowSoundPool.Playback> played = ShadowPool.last.getResourcePlaybacks(R.raw.didi);
        assertEquals(1, played.size());
        assertEquals(0, played.get(0).loop);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_audition).performClick();
        assertEquals(1, ShadowPool.last.getResourcePlaybacks(R.raw.dudu).size());
        assertEquals(1, ShadowPool.last.stopped.size()); // the first preview was stopped

        // A tap on the row itself, not its play button, chooses sound 3.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ScalePlayer.idle();
        assertEquals(3, activity.alarm().current().getId());
        assertEquals(3, scale.prefs().getInt("alarm_position", 0));
        for (Alarm alarm : activity.alarm().list()) {
            assertEquals(alarm.getId() == 3, alarm.isSelected());
        }
        assertEquals("DIU~", text(R.id.text_sound));

        dialog.dismiss();
        ScalePlayer.idle();
        assertEquals(2, ShadowPool.last.stopped.size()); // closing stops the preview
    }

    @Test
    public void alarmLoopsOverLimitAndStops() {
        open(false, 1f, 4, Unit.KN);
        activity.findViewById(R.id.btn_open).performClick();
        // The switch turned the alarm on, and both readings are above the 1 kN limit.
        scale.send(Unit.KN, 1.5f).send(Unit.KN, 2f);
        assertEquals(1, loops(R.raw.wau)); // loops once, not a stream per packet
        ShadowPool.last.stopped.clear();

        activity.findViewById(R.id.btn_open).performClick();
        // The switch turned the alarm off, so this reading stops the sound instead of playing it.
        scale.send(Unit.KN, 2f);
        assertEquals(1, ShadowPool.last.stopped.size()); // switched off

        activity.findViewById(R.id.btn_open).performClick();
        scale.send(Unit.KN, 2f);
        assertEquals(2, loops(R.raw.wau));
        // No packets arrive for 1.1 s; the assertion shows the sound stops once the scale is taken
        // as offline.
        ScalePlayer.idleFor(1100);
        assertEquals(2, ShadowPool.last.stopped.size()); // scale offline
    }

    @Test
    public void thresholdRuleInBaseScale() {
        // Reaches LineAlarm directly, with no screen and no scale, to feed it readings by hand.
        ApplicationComponent component = (ApplicationComponent) ((LineApplication) new ScalePlayer(null).app).get();
        component.settings().alarmForce(1f);
        component.settings().alarmOpen(true);
        LineAlarm alarm = component.alarm();
        int res = alarm.current().getRes();
        // 1 kN expressed in kgf, about 101.97, so the limit is crossed with kgf readings.
        float limit = Unit.KGF.getRate();

        alarm.data(kgf(limit + 1f)); // above
        assertEquals(1, loops(res));
        alarm.data(kgf(limit)); // equal stops
        assertEquals(1, ShadowPool.last.stopped.size());
        // Already stopped, so a reading under the limit neither plays nor stops again.
        alarm.data(kgf(50f)); // under: 50 kgf is under 1 kN
        assertEquals(1, loops(res));
        assertEquals(1, ShadowPool.last.stopped.size());

        alarm.data(kgf(limit + 1f));
        assertEquals(2, loops(res));
        component.settings().alarmOpen(false);
        alarm.data(kgf(limit + 1f)); // alarm off stops and does not play
        assertEquals(2, loops(res));
        assertEquals(2, ShadowPool.last.stopped.size());
    }

    private static DataPackage kgf(float value) {
        // A slow, relative, 80% power packet with the value in kgf and a zero of 0.
        return new DataPackage(ScalePlayer.packet(Unit.KGF, Speed.SLOW, ZeroMode.RELATIVE, 80, value, 0f));
    }
}
