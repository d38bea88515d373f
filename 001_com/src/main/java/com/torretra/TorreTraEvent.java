/*
 * A plain event object that the bridge serializes with Gson and pushes to Flutter. eventCode
 * defaults to EVENT_SUCCEED. For a succeeded event, every field is sent. For any other code, only
 * the data goes as JSON, next to the code and message.
 */
package com.torretra;

public class TorreTraEvent {
    public static final int EVENT_SUCCEED = 0;
    public static final int EVENT_ERROR = 1;
    public static final String ADD_PHOTO = "add_photo";
    private int eventCode = TorreTraEvent.EVENT_SUCCEED;
    private String eventName;
    private Object eventData;
    private String eventMessage;

    public int getEventCode() {
        return eventCode;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Object getEventData() {
        return eventData;
    }

    public void setEventData(Object eventData) {
        this.eventData = eventData;
    }

    public String getEventMessage() {
        return eventMessage;
    }

    public void setEventMessage(String eventMessage) {
        this.eventMessage = eventMessage;
    }
}
