package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.TimestampInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the server for its time (the push poll of DDMsgBackgroundService), which the poll stores as the clock offset
 * before it asks for the push messages.
 */
public final class TimestampRequest extends ApiRequest {
    private final TimestampInfo timestampInfo = new TimestampInfo();

    /** The flag is the poll's own: true when it asks before a push query. */
    public TimestampRequest(Context context, boolean beforePush) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_server_time");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        super.hanler(response);
        timestampInfo.timestamp = response.optString("timestamp");
    }

    public final TimestampInfo getTimestampInfo() {
        return timestampInfo;
    }
}
