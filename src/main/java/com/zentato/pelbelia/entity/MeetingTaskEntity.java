/*
 * Serializable record of one meeting recording task: file metadata, status, timestamps, a url, and
 * raw JSON for the transcript and the summary. Besides plain accessors it derives readable values
 * when called: a display name from the stored path, a download filename built on that name, and a
 * formatted transcript parsed from the JSON.
 */
package com.zentato.pelbelia.entity;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeetingTaskEntity implements Serializable {
    //id
    private int id;
    //文件名
    private String fileName;
    //任务ID
    private String taskId;
    //状态，为4时可下载
    private int status;
    //录音保存位置
    private String path;
    //文件大小
    private int fileSize;
    //音频时长
    private int duration;
    //创建时间
    private int createTime;
    //更新时间
    private int updateTime;
    //文件位置url
    private  String url;
    /**
     * Raw JSON array of transcript segments. getTranscription formats it and getTranscriptionJson
     * returns it unchanged.
     */
    private String transcription;
    //纪要（JSON: FayanEnity.SummarizationDTO）
    private String summarization;
    //任务key
    private String taskKey;

    /**
     * Only status 4 qualifies; the default 0 and every other value return false.
     */
    public boolean canDownload() {
        return status == 4;
    }

    public int getCreateTime() {
        return createTime;
    }

    /**
     * With a null or empty path it falls back to fileName, then to the placeholder name. Otherwise
     * it keeps the text after the last slash and cuts from the last dot, so "rec/meeting.v1.mp3"
     * gives "meeting.v1", while ".wav" stays whole because a dot at index 0 is kept.
     */
    public String getDisplayName() {
        if (path == null || path.isEmpty()) {
            return fileName != null ? fileName : "未命名";
        }

        String name;
        if (path.contains("/")) {
            name = path.substring(path.lastIndexOf('/') + 1);
        } else {
            name = path;
        }

        int dotIndex = name.lastIndexOf('.');
        if (dotIndex > 0) {
            name = name.substring(0, dotIndex);
        }

        return name;
    }

    /**
     * A set fileName is returned as is. Only a null fileName leads to display name plus ".docx",
     * which is the placeholder name plus ".docx" when path is also empty.
     */
    public String getDownloadFilename() {
        if (fileName != null) {
            return fileName;
        }
        return getDisplayName() + ".docx";
    }

    public int getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskKey() {
        return taskKey;
    }

    /**
     * Each array element becomes the speaker label, then speakerId, a full-width colon and the
     * text, with blank lines between elements; missing keys become "". Example:
     * [{"speakerId":"1","text":"hi"}] gives the label followed by "1：hi". The trim removes the
     * trailing blank lines. Null gives "", and text that does not parse as an array of objects is
     * returned unchanged.
     */
    public String getTranscription() {
        if (transcription == null) {
            return "";
        }
        try {
            JSONArray array = new JSONArray(transcription);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String speakerId = item.optString("speakerId", "");
                String text = item.optString("text", "");
                builder.append("发言人").append(speakerId).append("：").append(text).append("\n\n");
            }
            return builder.toString().trim();
        } catch (Exception e) {
            // 如果解析失败，将原始JSON字符串返回
            return transcription;
        }
    }

    public String getTranscriptionJson() {
        return transcription != null ? transcription : "";
    }

    /**
     * The summary of the finished task as the device stored it (JSON of FayanEnity.SummarizationDTO),
     * "" when it has none.
     */
    public String getSummarization() {
        return summarization != null ? summarization : "";
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
