package com.elvivan.scale.model.enums;

/**
 * States of the capture log, see LineLogger.
 */
public enum Status {
    REALTIME,
    PENDING,
    CATCHING,
    HOLD,
    HISTORY
}
