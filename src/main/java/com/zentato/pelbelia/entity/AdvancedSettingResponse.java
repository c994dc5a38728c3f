/*
 * Models a response envelope of an integer code, a message and one AdvancedSettingData record of
 * per-channel settings. The nested record is a plain holder of 25 fields: eight ints, fifteen
 * floats and two booleans, each with a getter and setter that read or write it directly. Nothing
 * checks ranges or links fields, so values are kept exactly as set, and a fresh object reads 0,
 * 0f, false or null.
 */
package com.zentato.pelbelia.entity;

public class AdvancedSettingResponse {

    private int code;
    /**
     * Null until setData runs, so callers reading settings through getData() must check it first.
     */
    private AdvancedSettingData data;
    private String msg;

    public int getCode() {
        return code;
    }

    public AdvancedSettingData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AdvancedSettingData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class AdvancedSettingData {
        /**
         * Names the channel the values below belong to; this class never compares or merges two
         * records with the same id.
         */
        private int channel_id;
        /**
         * enabled and active are separate flags with separate accessors, and setting one never
         * changes the other.
         */
        private boolean enabled;
        private float gain;
        private float hold;
        /**
         * freq is an int while the gains are floats, so a fractional frequency must be cast or
         * rounded before setFreq.
         */
        private int freq;
        private float threshold;
        private float release;
        private float low_bell;
        private float range;
        private float hysteresis;
        private float mid_bell;
        private float attack;
        private float high_gain;
        private boolean active;
        private float lookahead;
        private float low_gain;
        /**
         * roomsize, slope, wet, damp and dry are ints as well; for example, storing 0.5 in wet
         * needs a cast that truncates it to 0.
         */
        private int roomsize;
        private int slope;
        private int wet;
        /**
         * Like every float here, ratio may hold any value, including NaN or a negative, because
         * setRatio stores its argument unchanged.
         */
        private float ratio;
        /**
         * mode is a bare int with no listed values, so any integer, including a negative one, is
         * accepted.
         */
        private int mode;
        private float high_bell;
        private float mid_gain;
        private int damp;
        private int dry;

        /**
         * The getters are in alphabetical order, and the boolean ones use the is prefix. Each
         * returns its field as stored, with no default or conversion.
         */
        public float getAttack() {
            return attack;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public int getDamp() {
            return damp;
        }

        public int getDry() {
            return dry;
        }

        public int getFreq() {
            return freq;
        }

        public float getGain() {
            return gain;
        }

        public float getHigh_bell() {
            return high_bell;
        }

        public float getHigh_gain() {
            return high_gain;
        }

        public float getHold() {
            return hold;
        }

        public float getHysteresis() {
            return hysteresis;
        }

        public float getLookahead() {
            return lookahead;
        }

        public float getLow_bell() {
            return low_bell;
        }

        public float getLow_gain() {
            return low_gain;
        }

        public float getMid_bell() {
            return mid_bell;
        }

        public float getMid_gain() {
            return mid_gain;
        }

        public int getMode() {
            return mode;
        }

        public float getRange() {
            return range;
        }

        public float getRatio() {
            return ratio;
        }

        public float getRelease() {
            return release;
        }

        public int getRoomsize() {
            return roomsize;
        }

        public int getSlope() {
            return slope;
        }

        public float getThreshold() {
            return threshold;
        }

        public int getWet() {
            return wet;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Each setter stores its argument as given and notifies no one, so code holding this
         * object sees a change only when it reads the field again.
         */
        public void setActive(boolean active) {
            this.active = active;
        }

        public void setAttack(float attack) {
            this.attack = attack;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setDamp(int damp) {
            this.damp = damp;
        }

        public void setDry(int dry) {
            this.dry = dry;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setFreq(int freq) {
            this.freq = freq;
        }

        public void setGain(float gain) {
            this.gain = gain;
        }

        public void setHigh_bell(float high_bell) {
            this.high_bell = high_bell;
        }

        public void setHigh_gain(float high_gain) {
            this.high_gain = high_gain;
        }

        public void setHold(float hold) {
            this.hold = hold;
        }

        public void setHysteresis(float hysteresis) {
            this.hysteresis = hysteresis;
        }

        public void setLookahead(float lookahead) {
            this.lookahead = lookahead;
        }

        public void setLow_bell(float low_bell) {
            this.low_bell = low_bell;
        }

        public void setLow_gain(float low_gain) {
            this.low_gain = low_gain;
        }

        public void setMid_bell(float mid_bell) {
            this.mid_bell = mid_bell;
        }

        public void setMid_gain(float mid_gain) {
            this.mid_gain = mid_gain;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setRange(float range) {
            this.range = range;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public void setRelease(float release) {
            this.release = release;
        }

        public void setRoomsize(int roomsize) {
            this.roomsize = roomsize;
        }

        public void setSlope(int slope) {
            this.slope = slope;
        }

        public void setThreshold(float threshold) {
            this.threshold = threshold;
        }

        public void setWet(int wet) {
            this.wet = wet;
        }
    }
}
