/*
 * Sends a record-share-count call for one live channel (c=live) and keeps the "shareCount" value
 * from the reply's data object as a string. The caller reads it through getShareCount once the
 * reply has been handled.
 */
package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class ShareCountRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String channelId;
    private String shareCount;

    public ShareCountRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 30707, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "record-share-count");
        map.put("channelId", this.channelId);
        map.put("c", "live");
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 30708, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // A reply without a data object leaves any earlier shareCount in place.
        if (!CommonUtils.isNullJson(jSONObject)) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (!CommonUtils.isNullJson(optJSONObject)) {
                // optString returns an empty string when the key is missing, so the count is kept
                // as text and never parsed as a number here.
                this.shareCount = optJSONObject.optString("shareCount");
            }
        }
    }

    /**
     * Returns null until a reply with data has been handled.
     */
    public final String getShareCount() {
        return this.shareCount;
    }
}
