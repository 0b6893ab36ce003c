package com.elvivan.scale.model.enums;

/**
 * Commands written to the scale (characteristic 0x1001). Each is two bytes, the header 0xA5 and
 * the command code; DataPackage describes the whole protocol.
 */
public enum Command {

    CONNECT(0x01, "connect"),
    DISCONNECT(0x02, "disconnect"),
    RESET(0x03, "set REL ZERO"),
    UNIT_KN(0x10, "unit kN"),
    UNIT_KGF(0x11, "unit kgf"),
    UNIT_LBF(0x12, "unit lbf"),
    SPEED_SLOW(0x20, "speed slow"),
    SPEED_FAST(0x21, "speed fast"),
    ZERO_ABS(0x30, "zero mode absolute (NET)"),
    ZERO_REL(0x31, "zero mode relative (REL)");

    /**
     * The cast wraps 0xA5 to a negative byte; DataPackage compares raw packet bytes with it, so
     * they still match.
     */
    public static final byte HEADER = (byte) 0xA5;

    private final byte code;
    private final String description;

    Command(int code, String description) {
        // All codes are below 0x80, so the cast keeps them unchanged.
        this.code = (byte) code;
        this.description = description;
    }

    /**
     * A new array on every call, so a caller may change it.
     */
    public byte[] getBytes() {
        return new byte[]{HEADER, code};
    }

    public String getDescription() {
        return description;
    }
}
