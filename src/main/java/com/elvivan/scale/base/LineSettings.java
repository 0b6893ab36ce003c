/*
 * Holds the alarm and capture settings, each as LiveData mirrored into a Cache under the key
 * constants below. The constructor loads every value from the cache with a default, the getters
 * fall back to the same defaults when the LiveData is null, and each setter writes both the cache
 * and the LiveData, so observers and later launches see the same value.
 */
package com.elvivan.scale.base;

import android.arch.lifecycle.MutableLiveData;

import pers.like.framework.main.util.Cache;
import pers.like.framework.main.util.ObjectUtils;

public class LineSettings {

    public static final String ALARM_OPEN = "alarm_open";

    public static final String ALARM_FORCE = "alarm_force";

    public static final String ALARM_POSITION = "alarm_position";

    public static final String CATCH_TRIGGER = "catch_trigger";

    public static final String CATCH_LENGTH = "catch_length";

    private MutableLiveData<Boolean> alarmOpen = new MutableLiveData<>();

    private MutableLiveData<Float> alarmForce = new MutableLiveData<>();

    private MutableLiveData<Integer> alarmPosition = new MutableLiveData<>();

    private MutableLiveData<Float> catchTrigger = new MutableLiveData<>();

    private MutableLiveData<Integer> catchLength = new MutableLiveData<>();

    private Cache mCache;

    public LineSettings(Cache cache) {
        mCache = cache;
        init();
    }

    /**
     * Defaults when nothing is cached: alarm off, alarm force 0, alarm position 1, catch trigger 0
     * and catch length 10.
     */
    private void init() {
        alarmOpen.setValue(mCache.booValue(ALARM_OPEN, false));
        alarmForce.setValue(mCache.floatValue(ALARM_FORCE, 0f));
        alarmPosition.setValue(mCache.intValue(ALARM_POSITION, 1));
        catchTrigger.setValue(mCache.floatValue(CATCH_TRIGGER, 0f));
        catchLength.setValue(mCache.intValue(CATCH_LENGTH, 10));
    }

    public MutableLiveData<Boolean> alarmOpenOb() {
        return alarmOpen;
    }

    public boolean alarmOpen() {
        return ObjectUtils.nullSafeEquals(alarmOpen.getValue(), true);
    }

    public void alarmOpen(boolean open) {
        mCache.put(ALARM_OPEN, open);
        alarmOpen.setValue(open);
    }

    public MutableLiveData<Float> alarmForceOb() {
        return alarmForce;
    }

    public float alarmForce() {
        return alarmForce.getValue() == null ? 0f : alarmForce.getValue();
    }

    public void alarmForce(float force) {
        mCache.put(ALARM_FORCE, force);
        alarmForce.setValue(force);
    }

    public MutableLiveData<Integer> alarmPositionOb() {
        return alarmPosition;
    }

    public int alarmPosition() {
        return alarmPosition.getValue() == null ? 1 : alarmPosition.getValue();
    }

    public void alarmPosition(int position) {
        alarmPosition.setValue(position);
        mCache.put(ALARM_POSITION, position);
    }

    public MutableLiveData<Float> catchTriggerOb() {
        return catchTrigger;
    }

    /**
     * While PENDING, LineLogger compares each reading divided by its unit rate against this value;
     * the reading must be strictly greater to start a capture.
     */
    public float catchTrigger() {
        return catchTrigger.getValue() == null ? 0f : catchTrigger.getValue();
    }

    public void catchTrigger(float trigger) {
        mCache.put(CATCH_TRIGGER, trigger);
        catchTrigger.setValue(trigger);
    }

    public MutableLiveData<Integer> catchLengthOb() {
        return catchLength;
    }

    /**
     * LineLogger uses this as the number of one-second countdown ticks a capture lasts, so the
     * default 10 gives about ten seconds.
     */
    public int catchLength() {
        return catchLength.getValue() == null ? 10 : catchLength.getValue();
    }

    public void catchLength(int length) {
        catchLength.setValue(length);
        mCache.put(CATCH_LENGTH, length);
    }

}
