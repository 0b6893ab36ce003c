package com.elvivan.scale.model.enums;

/**
 * Force units of the scale. The base scale is KN, whose rate is 1: a reading divided by its unit's
 * rate gives kN, and a kN value times a unit's rate gives that unit.
 */
public enum Unit {

    KN(1f, "kN", "%.2f"),
    /**
     * 1 kN is 101.97162 kgf, so 1 kgf is about 0.0098 kN.
     */
    KGF(101.97162f, "kgf", "%.0f"),
    LBF(224.80894f, "lbf", "%.0f");

    /**
     * Capacity of the scale in the base scale; the gauge maximum of every unit is this force.
     */
    private static final float MAX_KN = 5f;

    private final float rate;
    private final String name;
    private final String format;

    Unit(float rate, String name, String format) {
        this.rate = rate;
        this.name = name;
        this.format = format;
    }

    public float getRate() {
        return rate;
    }

    /**
     * Example: KGF gives 5 * 101.97162 ≈ 509.86, and LBF gives ≈ 1124.04.
     */
    public float getMax() {
        return MAX_KN * rate;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Reads a unit back from its display name ("kN"), as DataPackage.toString writes it.
     */
    public static Unit parseUnit(String text) {
        for (Unit unit : values()) {
            // This is an exact, case-sensitive match on the display name, so the constant name
            // "KN" does not match.
            if (unit.name.equals(text)) {
                return unit;
            }
        }
        // Unknown text throws instead of falling back to KN, as a packet's unit byte does.
        throw new IllegalArgumentException("Unknown unit: " + text);
    }
}
