/*
 * Checks two routes out of the app's setup. The dashboard's three buttons each start their
 * screen's activity, and ARouter's SerializationService is the app's LineJsonServiceImpl, which
 * turns an Alarm into JSON and back. ARouter is torn down after each test.
 */
package com.elvivan.scale;

import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.LineJsonServiceImpl;
import com.elvivan.scale.model.Alarm;
import com.elvivan.scale.view.AlarmSettingsActivity;
import com.elvivan.scale.view.DashboardActivity;
import com.elvivan.scale.view.LogActivity;
import com.elvivan.scale.view.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() {
        // This turns Bluetooth on and grants the permissions, but saves no scale MAC.
        new ScalePlayer(null);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        int[] buttons = {R.id.btn_log, R.id.btn_alarm, R.id.btn_setting};
        Class<?>[] screens = {LogActivity.class, AlarmSettingsActivity.class, SettingsActivity.class};
        // buttons[i] must start screens[i], so the two arrays are kept in the same order.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ScalePlayer.idle();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // activity that its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void jsonServiceRoundTrip() {
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        assertTrue(service instanceof LineJsonServiceImpl);
        // The alarm is built with a name and a raw sound resource id; all three fields must
        // survive the round trip.
        String json = service.object2Json(new Alarm(3, "DIU~", R.raw.diu));
        Alarm alarm = service.json2Object(json, Alarm.class);
        assertEquals(3, alarm.getId());
        assertEquals("DIU~", alarm.getName());
        assertEquals(R.raw.diu, alarm.getRes());
    }
}
