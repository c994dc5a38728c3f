/*
 * Models a response of an integer code and a Data record for one channel. The record holds eight
 * boolean flags (echo_cancellation, noise_gate, high_pass, compressor, noise_suppression, limiter,
 * equalizer and reverb) plus an int channel_id and an int mode. Each accessor reads or writes one
 * field directly, with no checks or links between fields.
 */
package com.zentato.pelbelia.entity;

public class ChannelSupportStatus {

    private int code;
    /**
     * Null until setData runs, so calling getData().isReverb() on a fresh object throws
     * NullPointerException.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Each flag starts false, so a record whose setters were never called reports false for
         * every flag.
         */
        private boolean echo_cancellation;
        private boolean noise_gate;
        private boolean high_pass;
        private boolean compressor;
        /**
         * channel_id defaults to 0, so an unset id cannot be told apart from an explicit channel
         * 0.
         */
        private int channel_id;
        private boolean noise_suppression;
        private boolean limiter;
        private boolean equalizer;
        private boolean reverb;
        /**
         * mode is a plain int with no listed values, and setMode keeps any integer, such as -1,
         * unchanged.
         */
        private int mode;

        public int getChannel_id() {
            return channel_id;
        }

        public int getMode() {
            return mode;
        }

        public boolean isCompressor() {
            return compressor;
        }

        public boolean isEcho_cancellation() {
            return echo_cancellation;
        }

        public boolean isEqualizer() {
            return equalizer;
        }

        public boolean isHigh_pass() {
            return high_pass;
        }

        public boolean isLimiter() {
            return limiter;
        }

        public boolean isNoise_gate() {
            return noise_gate;
        }

        public boolean isNoise_suppression() {
            return noise_suppression;
        }

        public boolean isReverb() {
            return reverb;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setCompressor(boolean compressor) {
            this.compressor = compressor;
        }

        public void setEcho_cancellation(boolean echo_cancellation) {
            this.echo_cancellation = echo_cancellation;
        }

        public void setEqualizer(boolean equalizer) {
            this.equalizer = equalizer;
        }

        public void setHigh_pass(boolean high_pass) {
            this.high_pass = high_pass;
        }

        public void setLimiter(boolean limiter) {
            this.limiter = limiter;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setNoise_gate(boolean noise_gate) {
            this.noise_gate = noise_gate;
        }

        public void setNoise_suppression(boolean noise_suppression) {
            this.noise_suppression = noise_suppression;
        }

        public void setReverb(boolean reverb) {
            this.reverb = reverb;
        }
    }
}
