package com.elvivan.scale.model;

/**
 * One alarm sound: its id (the saved choice), display name and raw resource, the id SoundPool gave
 * it when loaded, and whether it is the current choice.
 */
public class Alarm {

    private int id;
    private String name;
    private int res;
    /**
     * Zero until setSoundId is called once the sound is loaded.
     */
    private int soundId;
    /**
     * AlarmDialog sets this on every alarm in the list, leaving only the chosen id selected.
     */
    private boolean selected;

    public Alarm(int id, String name, int res) {
        this.id = id;
        this.name = name;
        this.res = res;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
