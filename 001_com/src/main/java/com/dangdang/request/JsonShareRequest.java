/*
 * Sends share_type and target_id to the share/share-url endpoint and, when the answer passes
 * checkResponse, keeps data.url in the public url field.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reports a share of one target through one channel; the answer may carry the link to share.
 */
public final class JsonShareRequest extends ApiRequest {
    private final String shareType;
    private final String targetId;
    /**
     * Stays null until an accepted answer has a data object; a data object without url gives an
     * empty string.
     */
    public String url;

    public JsonShareRequest(Context context, String shareType, String targetId) {
        super(context);
        this.shareType = shareType;
        this.targetId = targetId;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("c", "share");
        params.put("a", "share-url");
        params.put("share_type", shareType);
        params.put("target_id", targetId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // Only answers that checkResponse accepts are read; otherwise url keeps its previous
        // value.
        if (checkResponse()) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                this.url = data.optString("url");
            }
        }
    }
}
