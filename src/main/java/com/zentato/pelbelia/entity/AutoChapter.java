/*
 * Holds a task id and a list of chapter records, each with an id, a headline, a summary, and a
 * start and end kept as boxed Long values. The accessors read and write fields directly. The
 * setters keep the list reference they receive, so later changes to that list show through
 * getAutoChapters.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class AutoChapter {

    /**
     * Null until setAutoChapters runs, so loops over getAutoChapters() need a null check.
     */
    private List<AutoChaptersDTO> AutoChapters;
    private String TaskId;

    public List<AutoChaptersDTO> getAutoChapters() {
        return AutoChapters;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setAutoChapters(List<AutoChaptersDTO> autoChapters) {
        AutoChapters = autoChapters;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public static class AutoChaptersDTO {

        private String Headline;
        private int Id;
        private Long Start;
        private Long End;
        private String Summary;

        /**
         * Unboxing a null End into a long, as in long e = getEnd(), throws NullPointerException.
         */
        public Long getEnd() {
            return End;
        }

        public String getHeadline() {
            return Headline;
        }

        public int getId() {
            return Id;
        }

        /**
         * Null when the start was never set, like getEnd.
         */
        public Long getStart() {
            return Start;
        }

        public String getSummary() {
            return Summary;
        }

        public void setEnd(Long end) {
            End = end;
        }

        public void setHeadline(String headline) {
            Headline = headline;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setStart(Long start) {
            Start = start;
        }

        public void setSummary(String summary) {
            Summary = summary;
        }
    }
}
