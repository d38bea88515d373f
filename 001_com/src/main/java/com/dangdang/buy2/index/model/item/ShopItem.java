/*
 * Reads a shop item's image, logo, link, name, category id and shop id; the shop name goes into
 * the inherited title.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ShopItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String imgUrl;
    public String shopLogo;
    public String cateId;
    public String shopId;

    @Override
    public final void parseFromJson(JSONObject json) {
        // A supported Robust patch runs instead, and no field below is read.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13591, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.imgUrl = json.optString("img_url");
        this.shopLogo = json.optString("shop_logo");
        this.linkUrl = json.optString("link_url");
        this.title = json.optString("shop_name");
        this.cateId = json.optString("cate_id");
        // Ids stay strings as given, and missing ones become empty strings.
        this.shopId = json.optString("shop_id");
    }
}
