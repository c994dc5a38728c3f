/*
 * Holds one chat entry: its text, a sender flag, a timestamp in epoch milliseconds, optional media
 * URLs that all share one media type, and a message type that decides which action buttons the
 * adapter shows. The shorter constructors call the six-argument one, defaulting to no media and
 * NORMAL. All fields except the type's value can be changed after construction.
 */
package com.pelbelia.app.model;

public class ChatMessage {
    public enum MediaType {
        NONE, IMAGE, VIDEO
    }

    public enum MessageType {
        DEEPSEEK_START(1),    // DeepSeek开始消息
        RESPONSE_STREAM(2),   // 响应流消息
        NORMAL(3),           // 普通消息
        ERROR(-1);           // 错误消息

        /**
         * Numeric code for each type; ERROR uses -1 while the others count up from 1.
         */
        private final int value;

        MessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String content;
    private boolean isUser;
    private long timestamp;
    /**
     * Null means no media; the adapter treats null and an empty array the same.
     */
    private String[] mediaUrls;  // 媒体文件URL数组
    private MediaType mediaType;
    /**
     * Every constructor sets this field again, so the initial value here is always replaced.
     */
    private MessageType messageType = MessageType.DEEPSEEK_START;

    public ChatMessage(String content, boolean isUser, long timestamp) {
        this(content, isUser, timestamp, null, MediaType.NONE);
    }

    public ChatMessage(String content, boolean isUser, long timestamp, 
                      String[] mediaUrls, MediaType mediaType) {
        this(content, isUser, timestamp, mediaUrls, mediaType, MessageType.NORMAL);
    }

    public ChatMessage(String content, boolean isUser, long timestamp, 
                      String[] mediaUrls, MediaType mediaType, MessageType messageType) {
        this.content = content;
        this.isUser = isUser;
        this.timestamp = timestamp;
        this.mediaUrls = mediaUrls;
        this.mediaType = mediaType;
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public boolean isUser() {
        return isUser;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the stored array itself, so changes to its elements change this message.
     */
    public String[] getMediaUrls() {
        return mediaUrls;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMediaUrls(String[] mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
