package com.elvivan.scale.model.enums;

/**
 * Zero mode of the scale. ABSOLUTE is the "NET mode", where no relative zero can be set; value is
 * the label shown on the zero-mode text.
 */
public enum ZeroMode {

    ABSOLUTE("NET"),
    RELATIVE("REL");

    private final String value;

    ZeroMode(String value) {
        this.value = value;
    }

    /**
     * Display text only; DataPackage reads the mode from a packet byte, not from this.
     */
    public String getValue() {
        return value;
    }
}
