/*
 * Holds one equalizer setting: a custom flag, a preset index and five band levels stored as
 * shorts. The preset constants run from NORMAL = 0 to ROCK = 9. mTypeDefault is meant to hold one
 * of them, but neither the constructor nor the setter checks the range, so any int is accepted.
 */
package com.dravenex.ios11.item_control;

public class EqualizerDataControl {
    /**
     * Two string constants offered to callers; nothing in this class reads them.
     */
    public static final String NAME_SHARE_EQUALIZER = "name_share_equalizer";
    public static final String KEY_EQUALIZER = "key_equalizer";

    /**
     * The false and 0 initial values are always overwritten, because the only constructor assigns
     * both fields.
     */
    private boolean isCustom = false;
    private int mTypeDefault = 0;
    public static final int NORMAL = 0;
    public static final int CLASSICAL = 1;
    public static final int DANCE = 2;
    public static final int FLAT = 3;
    public static final int FOLK = 4;
    public static final int HEAVY_METAL = 5;
    public static final int HIPHOP = 6;
    public static final int JAZZ = 7;
    public static final int POP = 8;
    public static final int ROCK = 9;

    /**
     * The constructor leaves the band levels alone, so each reads 0 until its setter is called.
     */
    private short value_60hz;
    private short value_230hz;
    private short value_910hz;
    private short value_3600hz;
    private short value_14000hz;

    /**
     * Sets only the flag and the preset; a caller that needs band levels must call the five
     * setters afterwards.
     */
    public EqualizerDataControl(boolean isCustom, int mTypeDefault) {
        this.isCustom = isCustom;
        this.mTypeDefault = mTypeDefault;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public int getmTypeDefault() {
        return mTypeDefault;
    }

    public void setmTypeDefault(int mTypeDefault) {
        this.mTypeDefault = mTypeDefault;
    }

    public short getValue_60hz() {
        return value_60hz;
    }

    public void setValue_60hz(short value_60hz) {
        this.value_60hz = value_60hz;
    }

    public short getValue_230hz() {
        return value_230hz;
    }

    public void setValue_230hz(short value_230hz) {
        this.value_230hz = value_230hz;
    }

    public short getValue_910hz() {
        return value_910hz;
    }

    public void setValue_910hz(short value_910hz) {
        this.value_910hz = value_910hz;
    }

    public short getValue_3600hz() {
        return value_3600hz;
    }

    public void setValue_3600hz(short value_3600hz) {
        this.value_3600hz = value_3600hz;
    }

    public short getValue_14000hz() {
        return value_14000hz;
    }

    public void setValue_14000hz(short value_14000hz) {
        this.value_14000hz = value_14000hz;
    }
}
