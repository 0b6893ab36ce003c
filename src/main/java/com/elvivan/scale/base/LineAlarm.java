/*
 * Plays an over-force alarm sound chosen from a fixed list of five, using the entry whose id is
 * cached under alarm_position. Each incoming data package is divided by its unit rate and compared
 * with the cached threshold. play and stop toggle one looping stream, while playOnce and stopOnce
 * drive a second one-shot stream, within the pool's two-stream limit.
 */
package com.elvivan.scale.base;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.elvivan.scale.R;
import com.elvivan.scale.model.Alarm;
import com.elvivan.scale.model.DataPackage;

import java.util.ArrayList;
import java.util.List;

import pers.like.framework.main.util.Cache;

public class LineAlarm {

    /**
     * Static, so every instance shares these objects, including the selected flag and the sound
     * ids a constructor stores on them.
     */
    private static final List<Alarm> ALARM_LIST = new ArrayList<>();

    static {
        ALARM_LIST.add(new Alarm(0, "BEEP!", R.raw.beep));
        ALARM_LIST.add(new Alarm(1, "DI.DI!", R.raw.didi));
        ALARM_LIST.add(new Alarm(2, "DU.DU~", R.raw.dudu));
        ALARM_LIST.add(new Alarm(3, "DIU~", R.raw.diu));
        ALARM_LIST.add(new Alarm(4, "WaU~", R.raw.wau));
    }

    private SoundPool mPool;
    private Application mApplication;
    private Cache mCache;
    private boolean mPlaying = false;
    private int mMainStream;
    private int mOnceStream;

    public LineAlarm(Application application, Cache cache) {
        mApplication = application;
        mCache = cache;
        // Marks the cached choice as selected; an unknown stored id marks the first alarm instead.
        current().setSelected(true);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(attributes)
                .build();
        for (Alarm alarm : ALARM_LIST) {
            // The loaded sound id is kept on each Alarm for play() and playOnce() to use.
            alarm.setSoundId(mPool.load(application, alarm.getRes(), 1));
        }
    }

    public List<Alarm> list() {
        return ALARM_LIST;
    }

    public Alarm current() {
        return select(mCache.intValue("alarm_position", 0));
    }

    public void data(DataPackage dp) {
        // Example: a value of 500 with a unit rate of 2 gives 250, which sounds the alarm only if
        // alarm_open is set and 250 is strictly above alarm_force. In every other case any running
        // alarm stops.
        float value = dp.getValue() / dp.getUnit().getRate();
        if (mCache.booValue("alarm_open", false)) {
            if (value > mCache.floatValue("alarm_force", 0.0f)) {
                play();
            } else {
                stop();
            }
        } else {
            stop();
        }
    }

    public synchronized void play() {
        // mPlaying keeps repeated over-threshold packets from starting extra streams; a loop count
        // of -1 repeats until stop().
        if (!mPlaying) {
            mPlaying = true;
            Alarm alarm = current();
            mMainStream = mPool.play(alarm.getSoundId(), 1.0f, 1.0f, 1, -1, 1.0f);
        }
    }

    public synchronized void stop() {
        if (mPlaying) {
            mPlaying = false;
            mPool.stop(mMainStream);
        }
    }

    public synchronized void playOnce(int id) {
        stopOnce();
        // A loop count of 0 plays the sound once, and the previous preview is stopped first.
        mOnceStream = mPool.play(select(id).getSoundId(), 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public synchronized void stopOnce() {
        // Zero until the first playOnce, so nothing is stopped before then.
        if (mOnceStream != 0) {
            mPool.stop(mOnceStream);
        }
    }

    private Alarm select(int id) {
        for (Alarm alarm : ALARM_LIST) {
            if (alarm.getId() == id) {
                return alarm;
            }
        }
        // Unknown ids fall back to the first alarm rather than null.
        return ALARM_LIST.get(0);
    }
}
