/*
 * Holds the image URL and link URL of a single linked image, read from the snake_case keys img_url
 * and link_url after the base item parses its own fields; subclasses override handleJson for other
 * key layouts.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ImageLink extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String imgUrl;
    public String linkUrl;

    @Override
    public void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14312, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.imgUrl = jSONObject.optString("img_url");
        this.linkUrl = jSONObject.optString("link_url");
    }
}
