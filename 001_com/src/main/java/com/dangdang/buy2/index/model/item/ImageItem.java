/*
 * Reads an image item's image URL, link, dd_src and component type from JSON, each defaulting to
 * an empty string when absent.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ImageItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String imgUrl;
    public String componentType;

    @Override
    public final void parseFromJson(JSONObject json) {
        // When a Robust patch reports the call as supported, it handles the parse and this body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13579, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.imgUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        this.ddSrc = json.optString("dd_src");
        this.componentType = json.optString("component_type");
    }
}
