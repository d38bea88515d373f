/*
 * Parses a live-banner floor: the base floor fields first, then three strings for the banner image
 * and its jump targets.
 */
package com.dangdang.buy2.author.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 直播banner楼层
 * ======================================================
 */
public class LiveBannerFloor extends BaseFloor {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String liveBannerUrl;
    private String liveBannerJump;
    private String liveBannerJumpMina;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7977, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the banner fields so type and code are set as for any floor.
        super.parseJson(jsonObject);
        // Each of these three reads gives an empty string when its key is absent.
        liveBannerUrl = jsonObject.optString("liveBannerUrl");
        liveBannerJump = jsonObject.optString("liveBannerJump");
        liveBannerJumpMina = jsonObject.optString("liveBannerJumpMina");
    }

    public final String getLiveBannerUrl() {
        return liveBannerUrl;
    }

    public final String getLiveBannerJump() {
        return liveBannerJump;
    }

}
