/*
 * One banner ad parsed from JSON: image and link plus show and click URLs; getImageUrl hands the
 * image to banner views through BannerBean.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.core.ui.autoscrollview.BannerBean;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AdInfo implements BannerBean, ResultParser {
    public static ChangeQuickRedirect redirect;
    public String adClickUrl;
    public String adShowUrl;
    public String img;
    public String link;
    /**
     * Starts false in the constructor; parsing does not change it.
     */
    public boolean visible;

    public AdInfo() {
        this.visible = false;
    }

    @Override
    public void parser(Object obj) {
        // The object must be a JSONObject, else the cast throws ClassCastException.
        fillFromJson((JSONObject) obj);
    }

    @Override
    public final String getImageUrl() {
        return this.img;
    }

    public final void fillFromJson(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14107, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // optString yields an empty string for a missing key, so absent fields become empty
            // rather than null.
            this.link = jSONObject.optString("link");
            this.img = jSONObject.optString("img");
            this.adShowUrl = jSONObject.optString("ad_show_url");
            this.adClickUrl = jSONObject.optString("ad_click_url");
        }
    }
}
