package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * A dBFS push of the Ystreamer (E0/31/00 while the meters are asked for): the level of each channel on the
 * stream and monitor mixers.
 */
public class YstreamerDbfsModeEntity {
    private List<StatusDTO> status;

    public List<StatusDTO> getStatus() {
        return status;
    }

    public static class StatusDTO {
        private int channel_id;
        private Mixer stream_mixer;
        private Mixer monitor_mixer;

        public int getChannel_id() {
            return channel_id;
        }

        public Mixer getStream_mixer() {
            return stream_mixer;
        }

        public Mixer getMonitor_mixer() {
            return monitor_mixer;
        }
    }

    public static class Mixer {
        private float dbfs;

        public float getDbfs() {
            return dbfs;
        }
    }
}
