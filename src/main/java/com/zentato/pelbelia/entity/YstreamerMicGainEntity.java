package com.zentato.pelbelia.entity;

/**
 * The Ystreamer's microphone inputs (E1/32/02): one entry per input (0 XLR, 1 TRS, 2 TRRS) with its
 * pickup type (XLR only) and gain.
 */
public class YstreamerMicGainEntity {

    public static class ChannelGain {
        private int channel_id;
        private int channel_carrier;
        private int channel_gain;

        public int getChannel_id() {
            return channel_id;
        }

        public int getChannel_carrier() {
            return channel_carrier;
        }

        public int getChannel_gain() {
            return channel_gain;
        }
    }
}
