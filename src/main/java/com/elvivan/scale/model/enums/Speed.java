package com.elvivan.scale.model.enums;

/**
 * Sampling speed of the scale, with the interval between two packets in milliseconds.
 */
public enum Speed {

    /**
     * FAST gives 10 packets a second, SLOW gives 5.
     */
    FAST(100),
    SLOW(200);

    private final int interval;

    Speed(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }
}
