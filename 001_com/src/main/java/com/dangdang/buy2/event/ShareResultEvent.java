package com.dangdang.buy2.event;

/**
 * Posted on the EventBus when a share finishes. channelData is "channel,pageHash";
 * resultCode 0 means the share succeeded.
 */
public class ShareResultEvent {
    public int resultCode;
    public String channelData;

    public ShareResultEvent(int resultCode, String channelData) {
        this.resultCode = resultCode;
        this.channelData = channelData;
    }
}
