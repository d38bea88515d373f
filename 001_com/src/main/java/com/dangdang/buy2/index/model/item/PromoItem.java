/*
 * Reads a promotion's text, link, dd_src, red flag and type. isRed starts false. The promo type
 * "-1" is turned into null, so a missing type gives an empty string while "-1" gives null.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PromoItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String promoType;
    public boolean isRed;

    public PromoItem() {
        isRed = false;
    }

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13583, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = json.optString("text_description");
        this.linkUrl = json.optString("promo_link_url");
        String isRedValue = json.optString("is_red");
        this.ddSrc = json.optString("dd_src");
        // Either case of "y" sets isRed; "yes", "1" or a missing key gives false.
        this.isRed = "y".equals(isRedValue) || "Y".equals(isRedValue);
        this.promoType = json.optString("promo_type");
        if ("-1".equals(promoType)) {
            promoType = null;
        }
    }
}
