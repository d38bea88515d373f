/*
 * Reads a category picture item's title, picture and category path. linkUrl is not read here and
 * keeps its null default.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class CategoryPicItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String pic;
    public String catePath;

    @Override
    public final void parseFromJson(JSONObject json) {
        // A supported Robust patch takes over the call and skips the reads below.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13593, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = json.optString("title");
        this.pic = json.optString("pic");
        this.catePath = json.optString("catepath");
    }
}
