/*
 * Holds one promotion entry parsed from JSON: link, title, image and title color, plus a separate
 * promo image and promo title color. When promo mode is enabled and the promo value is non-empty,
 * the getters return the promo value instead of the normal one. The title color falls back to a
 * fixed dark default when the chosen string cannot be parsed.
 */
package com.dangdang.buy2.home.component;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class PromoInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String linkUrl;
    public String title;

    private String imageUrl;
    private String titleColor;
    private String promoImageUrl;
    private String promoTitleColor;
    private boolean promoEnabled = false;

    public final void parse(JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 11849, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each parse turns promo mode off again, so setPromoEnabled(true) must be called after
        // parsing to show the promo look.
        promoEnabled = false;

        linkUrl = jo.optString("link_url");

        imageUrl = jo.optString("img_url");
        title = jo.optString("main_title");
        titleColor = jo.optString("main_title_color");

        promoImageUrl = jo.optString("promo_img_url");
        promoTitleColor = jo.optString("promo_main_title_color");
    }

    public final String getImageUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11850, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!promoEnabled || TextUtils.isEmpty(this.promoImageUrl)) {
            return this.imageUrl;
        } else {
            return this.promoImageUrl;
        }
    }

    public final int getTitleColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11851, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Used when the chosen color string cannot be parsed, for example the "" stored for a
        // missing key.
        int defaultColor = Color.parseColor("#141414");
        if (!promoEnabled || TextUtils.isEmpty(this.promoTitleColor)) {
            return CommonUtils.parseColorOr(this.titleColor, defaultColor);
        }
        return CommonUtils.parseColorOr(this.promoTitleColor, defaultColor);
    }

    /**
     * Only changes which values the getters pick; parse resets it to false.
     */
    public final void setPromoEnabled(boolean promoEnabled) {
        this.promoEnabled = promoEnabled;
    }
}
