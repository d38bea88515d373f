/*
 * Models the live floor. Base parsing assigns kind 3 for author_live_floor, then parseJson reads
 * the banner url and two jump strings; the getters expose liveBannerUrl and liveBannerJump.
 */
package com.dangdang.buy2.author.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AuthorLiveInfo extends FloorInfo {
    /**
     * Hot-patch hook for parseJson.
     */
    public static ChangeQuickRedirect patchRedirect32;
    private String liveBannerJump;
    private String liveBannerJumpMina;
    private String liveBannerUrl;

    public AuthorLiveInfo() {
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo, com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo
    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect32, false, 6785, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.parseJson(jsonObj);
            // optString gives an empty string for a missing key, so after an unpatched parse these
            // getters do not return null.
            this.liveBannerUrl = jsonObj.optString("liveBannerUrl");
            this.liveBannerJump = jsonObj.optString("liveBannerJump");
            this.liveBannerJumpMina = jsonObj.optString("liveBannerJumpMina");
        }
    }

    public final String getLiveBannerUrl() {
        return this.liveBannerUrl;
    }

    public final String getLiveBannerJump() {
        return this.liveBannerJump;
    }
}
