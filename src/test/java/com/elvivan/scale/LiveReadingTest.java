package com.elvivan.scale;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;
import com.elvivan.scale.view.DashboardActivity;
import com.elvivan.scale.widget.ForceView;
import com.elvivan.scale.databinding.DashboardRoot;

import android.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveReadingTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void notificationsUpdateTheDashboard() {
        ScalePlayer scale = new ScalePlayer(ScalePlayer.MAC);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        scale.accept();
        assertArrayEquals(Command.CONNECT.getBytes(), scale.written());
        scale.send(Unit.KN, Speed.FAST, ZeroMode.RELATIVE, 87, 1f, 0.25f);

        DashboardRoot root = DataBindingUtil.findBinding(activity.findViewById(R.id.root));
        assertEquals("87%", root.textPower.getText().toString());
        assertEquals("REL", root.textZero.getText().toString());
        assertEquals("0.25kN", root.textRel.getText().toString());
        assertEquals(1f, root.forceMain.getForce(), 0.001f);
        assertEquals(false, root.forceMain.getShowDot());
        assertEquals(101.97f, root.forceLeft.getForce(), 0.01f);
        assertEquals("kgf", root.forceLeft.getUnit());
        assertEquals(224.81f, root.forceRight.getForce(), 0.01f);
    }
}
