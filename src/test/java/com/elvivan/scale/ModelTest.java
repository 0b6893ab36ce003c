/*
 * Checks DataPackage against the 13-byte notification that ScalePlayer.packet builds, the two-byte
 * Command codes and the unit conversions. Each packet field must come back unchanged for every
 * combination of unit, speed and zero mode. Input that is malformed must fall back to fixed
 * defaults.
 */
package com.elvivan.scale;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The packet layout and command bytes that DataPackage's comment describes, and the unit rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void packetsAndCommandBytesFollowTheProtocol() {
        // 3 × 3 × 2 combinations, or whatever the enums hold. The zero text has two decimals only
        // in kN: 3f gives "3.00kN" but "3kgf" or "3lbf".
        for (Unit unit : Unit.values()) {
            for (Speed speed : Speed.values()) {
                for (ZeroMode mode : ZeroMode.values()) {
                    DataPackage dp = new DataPackage(ScalePlayer.packet(unit, speed, mode, 100, -1.5f, 3f));
                    assertEquals(unit, dp.getUnit());
                    assertEquals(speed, dp.getSpeed());
                    assertEquals(mode, dp.getZeroMode());
                    assertEquals(100, dp.getPower());
                    assertEquals(-1.5f, dp.getValue(), 0f);
                    assertEquals((unit == Unit.KN ? "3.00" : "3") + unit.getName(), dp.unitedZero());
                }
            }
        }
        // Too short, a wrong header or nothing: the defaults (0 kN, slow, relative, power 0).
        byte[] good = ScalePlayer.packet(Unit.LBF, Speed.FAST, ZeroMode.ABSOLUTE, 50, 9f, 1f);
        byte[] header = good.clone();
        // This replaces the 0xA5 header byte and keeps the rest of a valid packet.
        header[0] = 0x5A;
        // The copy of 12 bytes is one byte short of the 13 that packet() allocates.
        for (byte[] bad : new byte[][]{null, Arrays.copyOf(good, 12), header}) {
            DataPackage dp = new DataPackage(bad);
            assertEquals(Unit.KN, dp.getUnit());
            assertEquals(Speed.SLOW, dp.getSpeed());
            assertEquals(ZeroMode.RELATIVE, dp.getZeroMode());
            assertEquals(0, dp.getPower());
            assertEquals(0f, dp.getValue(), 0f);
        }

        Object[][] codes = {
                {Command.CONNECT, 0x01}, {Command.DISCONNECT, 0x02}, {Command.RESET, 0x03},
                {Command.UNIT_KN, 0x10}, {Command.UNIT_KGF, 0x11}, {Command.UNIT_LBF, 0x12},
                {Command.SPEED_SLOW, 0x20}, {Command.SPEED_FAST, 0x21},
                {Command.ZERO_ABS, 0x30}, {Command.ZERO_REL, 0x31}};
        // Equal counts make sure every Command is in the table, so a new one cannot go unchecked.
        assertEquals(Command.values().length, codes.length);
        for (Object[] code : codes) {
            // The Integer is unboxed to int before being narrowed to byte; each command is 0xA5
            // followed by its code.
            assertArrayEquals(new byte[]{(byte) 0xA5, (byte) (int) code[1]}, ((Command) code[0]).getBytes());
        }
    }

    @Test
    public void unitsConvertThroughTheBaseScale() {
        // A value of 1 kN and a zero of 0.25 kN show as 102 kgf and 25 kgf, with no decimals
        // outside kN.
        DataPackage kn = new DataPackage(ScalePlayer.packet(Unit.KN, Speed.SLOW, ZeroMode.RELATIVE, 80, 1f, 0.25f));
        DataPackage kgf = kn.convertToKgf();
        assertEquals("102kgf", kgf.unitedValue());
        assertEquals("25kgf", kgf.unitedZero());
        DataPackage lbf = kgf.convertToLbf(); // kgf to lbf goes through kN
        // 1 kN taken through kgf ends near 224.81 lbf; the tolerance allows for float rounding on
        // the way.
        assertEquals(224.81f, lbf.getValue(), 0.01f);
        assertEquals("56lbf", lbf.unitedZero());
    }
}
