/*
 * Parses an animated floor made of a static banner and a cartoon image, each with its own link;
 * the cartoon also carries an animation time.
 */
package com.dangdang.buy2.home.pit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * <p>
 * Title: CartoonFloor
 * <p>
 * Description: 首页动画组件
 */
public class CartoonFloor extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    public int animateTime;
    public String cartoonImgUrl;
    public String cartoonLinkUrl;
    public String bannerImgUrl;
    public String bannerLinkUrl;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14220, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(json);
        JSONObject banner = json.optJSONObject("banner");
        // JSONObject.NULL.equals also returns true for null, so this pair of tests skips both a
        // missing and a JSON-null banner, leaving the banner fields null.
        if (banner != null && !JSONObject.NULL.equals(banner)) {
            bannerImgUrl = banner.optString("img_url");
            bannerLinkUrl = banner.optString("link_url");
        }
        JSONObject cartoon = json.optJSONObject("cartoon");
        if (cartoon != null && !JSONObject.NULL.equals(cartoon)) {
            cartoonImgUrl = cartoon.optString("img_url");
            cartoonLinkUrl = cartoon.optString("link_url");
            // Read as an int and 0 when absent; no unit is applied here.
            animateTime = cartoon.optInt("animate_time");
        }
    }
}
