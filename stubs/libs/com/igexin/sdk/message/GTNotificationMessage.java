package com.igexin.sdk.message;

/** Stand-in for Getui's notification message: id, payload, title and content. */
public class GTNotificationMessage {
    private final String messageId;
    private final String payload;
    private final String title;
    private final String content;

    public GTNotificationMessage(String messageId, String payload, String title, String content) {
        this.messageId = messageId;
        this.payload = payload;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPayload() {
        return payload;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
