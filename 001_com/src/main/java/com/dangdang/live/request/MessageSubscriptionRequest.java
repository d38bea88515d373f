package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a "message-subscription" request to the "live" module with caller-supplied parameters. It
 * keeps the top-level status and desc of the reply for getStatus and getDesc.
 */
public final class MessageSubscriptionRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    private Map<String, String> params;
    private int status;
    private String desc;

    public MessageSubscriptionRequest(Context context, Map<String, String> map) {
        super(context);
        this.params = map;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35498, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs before any key is put, so nothing it reads from the map during that
        // call includes the action, module or caller parameters.
        super.request(map);
        map.put("a", "message-subscription");
        map.put("c", "live");
        if (this.params != null) {
            // Put after the fixed keys, so caller entries named "a" or "c" replace them.
            map.putAll(this.params);
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35499, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        if (jSONObject != null) {
            // Read from the top level, not from data. A missing status reads as 0 and a missing
            // desc as an empty string.
            this.status = jSONObject.optInt("status");
            this.desc = jSONObject.optString("desc");
        }
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getDesc() {
        return this.desc;
    }
}
