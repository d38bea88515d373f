/*
 * Maps a component item's image, link, titles, colors, icon, type and dd_src value from JSON into
 * fields. Missing keys become empty strings through optString. So after parsing, subTitle,
 * subTitleColor and icon are not null, even though they start null.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ComponentItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String imgUrl;
    public boolean onlyImg;
    /**
     * Null only until parseFromJson runs; after that a missing key yields an empty string.
     */
    public String subTitle = null;
    public String subTitleColor = null;
    public String icon = null;
    public String componentType;
    public String iconFrontStyle;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13584, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.imgUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        // Only the string "1" sets onlyImg; any other value or a missing key gives false.
        this.onlyImg = "1".equals(json.optString("is_only_img"));
        this.title = json.optString("main_title");
        this.subTitle = json.optString("sub_title");
        this.subTitleColor = json.optString("sub_title_color");
        this.componentType = json.optString("component_type");
        this.icon = json.optString("icon");
        this.iconFrontStyle = json.optString("icon_front_style");
        this.ddSrc = json.optString("dd_src");
    }
}
