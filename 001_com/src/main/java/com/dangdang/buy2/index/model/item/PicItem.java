/*
 * Reads a picture item's image and link. The link comes from the "link" key, not "link_url" as in
 * most sibling items.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PicItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String pic;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13582, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.pic = json.optString("pic");
        // A missing "link" key leaves linkUrl as an empty string, not null.
        this.linkUrl = json.optString("link");
    }
}
