package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * Reply to the stop of a check-in recording (E0 21 04): one recorded segment per route point, in
 * route order.
 */
public class StopRecordEntity {
    private List<PointsDTO> points;

    public List<PointsDTO> getPoints() {
        return points;
    }

    public static class PointsDTO {
        private String path;
        private int startTime;
        private int endTime;
        private int type;
        private String text;

        public String getPath() {
            return path;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }
    }
}
