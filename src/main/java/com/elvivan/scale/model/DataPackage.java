package com.elvivan.scale.model;

import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * One reading of the scale.
 * <p>
 * The protocol: the scale notifies on characteristic 0x1002 with packets of 13 bytes,
 * <pre>
 * [0]     header 0xA5
 * [1]     unit: 0 kN, 1 kgf, 2 lbf
 * [2]     speed: 0 slow, 1 fast
 * [3]     zero mode: 0 absolute (NET), 1 relative (REL)
 * [4]     battery power in percent, 0 to 100
 * [5..8]  value, float32 big-endian, in the packet's unit
 * [9..12] relative zero, float32 big-endian, in the packet's unit
 * </pre>
 * A packet shorter than 13 bytes or with another header is read as the defaults (0 kN, slow,
 * relative, power 0).
 * <p>
 * The app writes commands to characteristic 0x1001 as two bytes, [0xA5, code]:
 * <pre>
 * 0x01 CONNECT      0x02 DISCONNECT    0x03 RESET (set REL ZERO)
 * 0x10 UNIT_KN      0x11 UNIT_KGF      0x12 UNIT_LBF
 * 0x20 SPEED_SLOW   0x21 SPEED_FAST
 * 0x30 ZERO_ABS     0x31 ZERO_REL
 * </pre>
 * The scale starts notifying after CONNECT and stops after DISCONNECT.
 */
public class DataPackage {

    /**
     * Packet size in bytes; longer notifications still pass, and bytes after index 12 are ignored.
     */
    private static final int LENGTH = 13;

    /**
     * What the app shows with no scale: 0 kN, slow, relative zero mode, power 0.
     */
    public static final DataPackage DEFAULT = new DataPackage();

    private float value;
    private float zero;
    private Unit unit = Unit.KN;
    private Speed speed = Speed.SLOW;
    private ZeroMode zeroMode = ZeroMode.RELATIVE;
    private int power;
    /**
     * Position and time never come from a packet; the caller sets them, and convert copies them.
     */
    private int position;
    private float time;

    public DataPackage() {
    }

    public DataPackage(byte[] notification) {
        // Any of these leaves every field at its default, the same as DEFAULT.
        if (notification == null || notification.length < LENGTH || notification[0] != Command.HEADER) {
            return;
        }
        // ByteBuffer reads big-endian by default, which matches the packet's floats.
        ByteBuffer buffer = ByteBuffer.wrap(notification);
        // An unknown unit byte falls back to KN.
        unit = notification[1] == 1 ? Unit.KGF : notification[1] == 2 ? Unit.LBF : Unit.KN;
        speed = notification[2] == 1 ? Speed.FAST : Speed.SLOW;
        // Only 0 is ABSOLUTE; every other byte reads as RELATIVE, which is also the default.
        zeroMode = notification[3] == 0 ? ZeroMode.ABSOLUTE : ZeroMode.RELATIVE;
        // The mask reads the byte as 0 to 255 instead of a negative number; values over 100 are
        // kept as sent.
        power = notification[4] & 0xFF;
        // Absolute gets at fixed offsets, so the buffer position plays no part.
        value = buffer.getFloat(5);
        zero = buffer.getFloat(9);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public Speed getSpeed() {
        return speed;
    }

    public ZeroMode getZeroMode() {
        return zeroMode;
    }

    public int getPower() {
        return power;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    /**
     * The relative zero in the unit's format followed by the unit name, e.g. "0.25kN".
     */
    public String unitedZero() {
        return String.format(Locale.ENGLISH, unit.getFormat(), zero) + unit.getName();
    }

    /**
     * The value in the unit's format followed by the unit name, e.g. "102kgf".
     */
    public String unitedValue() {
        return String.format(Locale.ENGLISH, unit.getFormat(), value) + unit.getName();
    }

    public DataPackage convertToKn() {
        return convert(Unit.KN);
    }

    public DataPackage convertToKgf() {
        return convert(Unit.KGF);
    }

    public DataPackage convertToLbf() {
        return convert(Unit.LBF);
    }

    /**
     * A copy in the target unit: value and zero go through the base scale (value / rate * rate).
     */
    private DataPackage convert(Unit target) {
        DataPackage dp = new DataPackage();
        // Example: 1.5 kN to KGF is 1.5 / 1 * 101.97162 ≈ 152.96; converted back to KN it is 1.5
        // again, within float rounding.
        dp.value = value / unit.getRate() * target.getRate();
        dp.zero = zero / unit.getRate() * target.getRate();
        dp.unit = target;
        dp.speed = speed;
        dp.zeroMode = zeroMode;
        dp.power = power;
        dp.position = position;
        dp.time = time;
        return dp;
    }

    /**
     * The "value,unit,time" line of a saved log (LineLogger prefixes the index), e.g.
     * "1.25,kN,0.4\n". Float.toString keeps the value exact and Unit.parseUnit reads the name back.
     */
    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s,%s,%s\n", value, unit.getName(), time);
    }
}
