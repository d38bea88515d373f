package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * Turns one push message type on or off ("1" or "0") for the signed-in user; the reply carries only
 * the result code that checkResponse reads.
 */
public final class PushSwitchRequest extends ApiRequest2 {
    private String typeId = "";
    private String switchValue = "";

    public PushSwitchRequest(Context context) {
        super(context);
    }

    public final void setSwitch(String typeId, String switchValue) {
        this.typeId = typeId;
        this.switchValue = switchValue;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("action", "set_message_setting");
        params.put("type_id", typeId);
        params.put("type_switch", switchValue);
    }
}
