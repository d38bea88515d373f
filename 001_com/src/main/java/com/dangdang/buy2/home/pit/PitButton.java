/*
 * Holds a tappable button's image, link and title, plus a promo image and promo title color that
 * are used when promoted is set. handleJson fills the fields from snake_case keys and clears the
 * promoted flag, so setPromoted must be called after each parse to take effect. getImageUrl and
 * getTitleColor then pick the promo value only when it is non-empty.
 */
package com.dangdang.buy2.home.pit;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.core.util.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class PitButton implements HomeDataCallback {
    public static ChangeQuickRedirect patchRedirect;
    public String imgUrl;
    public String linkUrl;
    public String mainTitle;
    private String mainTitleColor;
    private String promoImgUrl;
    private String promoMainTitleColor;
    private boolean promoted = false;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14271, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reset so that a reparsed button starts unpromoted.
        this.promoted = false;
        this.linkUrl = json.optString("link_url");
        this.imgUrl = json.optString("img_url");
        this.mainTitle = json.optString("main_title");
        this.mainTitleColor = json.optString("main_title_color");
        this.promoImgUrl = json.optString("promo_img_url");
        this.promoMainTitleColor = json.optString("promo_main_title_color");
    }

    public final String getImageUrl() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14272, new Class[0], String.class);
        if (proxy2.isSupported) {
            return (String) proxy2.result;
        }
        // optString gives "" for a missing key, so a promoted button with no promo image still
        // returns imgUrl.
        return (!this.promoted || TextUtils.isEmpty(this.promoImgUrl)) ? this.imgUrl : this.promoImgUrl;
    }

    public final int getTitleColor() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14273, new Class[0], Integer.TYPE);
        if (proxy2.isSupported) {
            return ((Integer) proxy2.result).intValue();
        }
        // #141414 is passed to ColorParser as the second argument for both the normal and the
        // promo color; for buttons built by PitHomeModel.parseButton, both color strings are still
        // null.
        int parseColor = Color.parseColor("#141414");
        return (!this.promoted || TextUtils.isEmpty(this.promoMainTitleColor)) ? ColorParser.parseColor(this.mainTitleColor, parseColor) : ColorParser.parseColor(this.promoMainTitleColor, parseColor);
    }

    public final void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }
}
