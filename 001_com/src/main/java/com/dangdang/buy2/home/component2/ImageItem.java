/*
 * Image component: after the shared source field it reads img_url and link_url, and a missing key
 * yields an empty string. ProductImageItem builds on it with product fields.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 首页图片item
 */
public class ImageItem extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String linkUrl;

    @Override
    public void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11866, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.imageUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
    }
}
