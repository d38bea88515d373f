/*
 * Banner model filled from JSON: json copies banner_img into imageUrl and link_url into linkUrl,
 * each an empty string when the key is absent; json must not be null.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BannerInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String linkUrl;

    public void json(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1838, new Class[]{JSONObject.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        imageUrl = (json.optString("banner_img"));
        linkUrl = (json.optString("link_url"));
    }
}
