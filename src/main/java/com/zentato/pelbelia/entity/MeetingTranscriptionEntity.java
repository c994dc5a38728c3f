/*
 * Holds one speaker's transcript segment: speaker id, text, and a start time that may arrive under
 * any of three field names.
 */
package com.zentato.pelbelia.entity;

/**
 * 发言人转写信息
 */
public class MeetingTranscriptionEntity {
    private String speakerId;
    private Long beginTime;
    private Long start;
    private Long startTime;
    private String text;

    public Long getBeginTime() {
        return beginTime;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public Long getStart() {
        return start;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    /**
     * Picks the first of beginTime, start and startTime that is non-null and positive, in that
     * order. For example, beginTime 0 and start 1500 give 1500. It returns 0 when none qualifies,
     * so 0 also stands for no usable time.
     */
    public long resolveBeginTime() {
        if (beginTime != null && beginTime > 0) {
            return beginTime;
        }
        if (start != null && start > 0) {
            return start;
        }
        if (startTime != null && startTime > 0) {
            return startTime;
        }
        return 0L;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setText(String text) {
        this.text = text;
    }
}
