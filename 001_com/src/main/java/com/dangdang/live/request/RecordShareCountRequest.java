package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reports a share for one channel through the "record-share-count" action of the "live" module. It
 * keeps data.shareCount from the reply as a string for getShareCount. That string is null until a
 * reply containing data has been handled.
 */
public class RecordShareCountRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    private String channelId;
    private String shareCount;

    public RecordShareCountRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35506, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "record-share-count");
        map.put("channelId", this.channelId);
        map.put("c", "live");
        // The action, channel and module keys are set before the superclass sends them.
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35507, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // A reply or data object that StringUtils.isEmpty reports as empty leaves shareCount
        // unchanged.
        if (!StringUtils.isEmpty(jSONObject)) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (!StringUtils.isEmpty(optJSONObject)) {
                // Kept as text. A missing key gives an empty string, not null, and a numeric value
                // such as 12 becomes "12".
                this.shareCount = optJSONObject.optString("shareCount");
            }
        }
    }

    public final String getShareCount() {
        return this.shareCount;
    }

}
