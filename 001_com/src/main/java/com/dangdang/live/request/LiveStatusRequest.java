/*
 * Queries the broadcast status of one live channel (c=live, a=status) and records the "status" and
 * "push_version" strings from the reply's data object. getStatus returns null until a reply with
 * data has been handled.
 */
package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class LiveStatusRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String channelId;
    private String pushVersion;
    private String status;

    public LiveStatusRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 30702, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "status");
        map.put("channelId", this.channelId);
        map.put("c", "live");
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 30703, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // If the reply or its data object is empty, both fields keep their previous values.
        if (!CommonUtils.isNullJson(jSONObject)) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (!CommonUtils.isNullJson(optJSONObject)) {
                // optString yields an empty string, not null, when the key is absent, so after any
                // handled reply with data status is non-null.
                this.status = optJSONObject.optString("status");
                this.pushVersion = optJSONObject.optString("push_version");
            }
        }
    }

    /**
     * Returns null before any reply with data has been handled.
     */
    public final String getStatus() {
        return this.status;
    }
}
