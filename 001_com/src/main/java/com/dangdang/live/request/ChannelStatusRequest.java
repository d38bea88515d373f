package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the "live" module for a channel's status. It keeps data.status and data.push_version from
 * the reply. Only the status is exposed, through getStatus, which returns null until a reply
 * containing a data object has been handled.
 */
public final class ChannelStatusRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    private String channelId;
    private String pushVersion;
    private String status;

    public ChannelStatusRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35501, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "status");
        map.put("channelId", this.channelId);
        map.put("c", "live");
        // The action, channel and module keys are all set before the superclass request runs.
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35502, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // A reply that StringUtils.isEmpty reports as empty, or one without data, leaves both
        // fields at their previous values.
        if (!StringUtils.isEmpty(jSONObject)) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (!StringUtils.isEmpty(optJSONObject)) {
                // optString gives an empty string rather than null when the key is missing, so
                // once data has arrived, status is never null.
                this.status = optJSONObject.optString("status");
                this.pushVersion = optJSONObject.optString("push_version");
            }
        }
    }

    public final String getStatus() {
        return this.status;
    }
}
