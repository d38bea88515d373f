/*
 * Holds one banner's image URL, jump target and id, read from a JSON object; through
 * BannerImageProvider, the image URL handed to banner views is the parsed bannerUrl.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class AuthorBanner implements BannerImageProvider, ResponseParser {
    public static ChangeQuickRedirect patchRedirect;
    private String bannerId;
    private String bannerJump;
    private String bannerUrl;

    @Override
    public final void parser(Object object) {
        // The cast requires a JSONObject; any other type throws ClassCastException.
        parseJson((JSONObject) object);
    }

    public final void parseJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 7968, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optString gives an empty string for a missing key, so after parsing a sparse object the
        // getters return "", whereas before parseJson runs they return null.
        this.bannerUrl = jSONObject.optString("bannerUrl");
        this.bannerJump = jSONObject.optString("bannerJump");
        this.bannerId = jSONObject.optString("bannerId");
    }

    /**
     * Returned as parsed; nothing here checks its format.
     */
    public final String getBannerJump() {
        return this.bannerJump;
    }

    @Override
    public final String getBannerImgUrl() {
        return this.bannerUrl;
    }

    public final String getBannerId() {
        return this.bannerId;
    }
}
