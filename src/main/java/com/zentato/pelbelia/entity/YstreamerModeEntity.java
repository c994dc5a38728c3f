package com.zentato.pelbelia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Ystreamer's answer to the mode query / mode switch (E1/30/00, E0/30/01): the current mode and
 * its input matrix, one row per input channel with its two outputs (USB = stream, codec = monitor).
 */
public class YstreamerModeEntity {
    private int mode;
    private List<ChannelMatrix> matrix;

    public int getMode() {
        return mode;
    }

    public List<ChannelMatrix> getMatrix() {
        return matrix;
    }

    public static class ChannelMatrix {
        @SerializedName("channel_id")
        private int channelId;
        @SerializedName("channel_name")
        private String channelName;
        @SerializedName("usb_output")
        private Output usbOutput;
        @SerializedName("codec_output")
        private Output codecOutput;
        @SerializedName("volume_tracking")
        private boolean volumeTracking;

        public int getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public Output getUsbOutput() {
            return usbOutput;
        }

        public Output getCodecOutput() {
            return codecOutput;
        }

        public boolean isVolumeTracking() {
            return volumeTracking;
        }

        public void setVolumeTracking(boolean volumeTracking) {
            this.volumeTracking = volumeTracking;
        }
    }

    /** One output of a channel: routed or not, and its volume in dB. */
    public static class Output {
        private boolean enable;
        private int volume;

        public boolean isEnabled() {
            return enable;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
