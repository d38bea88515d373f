/*
 * Reads a tag item's link, hot flag, display word, color, background image, dd_src and dd_name;
 * extra is not read here.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TagItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * color and backgroundImg start empty, and parsing overwrites both.
     */
    public String color = "";
    public boolean isHot = false;
    public String backgroundImg = "";

    public String extra;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13596, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.linkUrl = json.optString("link_url");
        if ("1".equals(json.optString("is_hot"))) {
            // isHot is only raised here, never cleared, so a second parse without is_hot "1" keeps
            // an earlier true.
            isHot = true;
        }
        this.title = json.optString("show_word");
        this.color = json.optString("color");
        this.backgroundImg = json.optString("backgroud_img");
        this.ddSrc = json.optString("dd_src");
        this.ddName = json.optString("dd_name");
    }
}
