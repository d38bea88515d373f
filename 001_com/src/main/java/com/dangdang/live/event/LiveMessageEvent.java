package com.dangdang.live.event;

/**
 * What the live room's dialogs tell its screen on the default EventBus: type 0 mutes the user
 * userId, 1 sends the chat text content, 2 reports an error dialog's handleCode, 3 marks the shop
 * followed.
 */
public class LiveMessageEvent {
    private int type;
    private String content;
    private String userId;
    private int handleCode;

    public final LiveMessageEvent setType(int type) {
        this.type = type;
        return this;
    }

    public final int getType() {
        return type;
    }

    public final LiveMessageEvent setContent(String content) {
        this.content = content;
        return this;
    }

    public final String getContent() {
        return content;
    }

    public final LiveMessageEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public final String getUserId() {
        return userId;
    }

    public final LiveMessageEvent setHandleCode(int handleCode) {
        this.handleCode = handleCode;
        return this;
    }

    public final int getHandleCode() {
        return handleCode;
    }
}
