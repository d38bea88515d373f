/*
 * Requests the red-envelope share data and keeps the parsed values in public fields: mini-program
 * url and app id, share word, image url and an H5 url. hanler fills them only when the response
 * has a data object; otherwise every field keeps its earlier value.
 */
package com.dangdang.business.share;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class RedEnvelopeShareRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at the fallback URL, so readers get a usable H5 link even before a response or when
     * it has no data object.
     */
    public String h5ShareUrl = "http://m.shop.example";
    public String miniShareUrl;
    public String miniAppId;
    public String shareWord;
    public String shareImgUrl;

    public RedEnvelopeShareRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 1345, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("a", "receive-gift-for-app");
        map.put("c", "red-envelope");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1346, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            this.miniShareUrl = data.optString("mina_share_url");
            this.miniAppId = data.optString("mina_app_id");
            this.shareWord = data.optString("share_word");
            this.shareImgUrl = data.optString("share_img_url");
            // The same fallback applies when data exists but lacks h5_share_url.
            this.h5ShareUrl = data.optString("h5_share_url", "http://m.shop.example");
        }
    }
}
