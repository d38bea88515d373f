/*
 * Holds a banner's image and link, read by json() from the keys banner_img and link_url; optString
 * yields an empty string for a missing key.
 */
package com.dangdang.discovery.biz.home.model2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BannerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String linkUrl;

    public String imageUrl;

    /**
     * Both fields are overwritten on each call, and subclasses call this first for the shared
     * keys.
     */
    public void json(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 26793, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.imageUrl = jsonObject.optString("banner_img");
        this.linkUrl = jsonObject.optString("link_url");
    }
}
