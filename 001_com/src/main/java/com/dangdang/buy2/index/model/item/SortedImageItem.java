/*
 * Reads an image item with a link and a sort number.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class SortedImageItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String imgUrl;
    public int sortNum;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13581, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.imgUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        // optInt returns 0 for a missing or non-numeric value and also parses numeric strings, so
        // "3" gives 3 and "x" gives 0.
        this.sortNum = json.optInt("sort_num");
    }
}
