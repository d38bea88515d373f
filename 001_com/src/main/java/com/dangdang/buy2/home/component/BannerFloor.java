/*
 * Extends a floor with a banner image and link, plus a cartoon image, link and animation time, all
 * read from the floor's JSON after the base parse.
 */
package com.dangdang.buy2.home.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BannerFloor extends Floor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int animateTime;
    public String cartoonImg;
    public String cartoonLink;
    public String bannerImg;
    public String bannerLink;

    @Override
    public final void parse(JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 11842, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parse runs first, so any common floor fields are set before the banner and
        // cartoon parts.
        super.parse(jo);
        JSONObject banner = jo.optJSONObject("banner");
        // optJSONObject gives null when the key is missing or not an object. A missing block
        // leaves these fields at their previous values, null on a fresh instance.
        if (banner != null && !JSONObject.NULL.equals(banner)) {
            bannerImg = banner.optString("img_url");
            bannerLink = banner.optString("link_url");
        }
        JSONObject cartoon = jo.optJSONObject("cartoon");
        if (cartoon != null && !JSONObject.NULL.equals(cartoon)) {
            cartoonImg = cartoon.optString("img_url");
            cartoonLink = cartoon.optString("link_url");
            // Falls back to 0 when "animate_time" is absent or not numeric.
            animateTime = cartoon.optInt("animate_time");
        }
    }
}
