/*
 * Holds one banner ad read from a JSON object: the link, the image URL that getImageUrl hands to
 * the banner view, and the show and click tracking URLs. parser casts its argument and hands it to
 * parseJson.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.core.ui.autoscrollview.BannerBean;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AdBanner implements BannerBean, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String adClickUrl;
    public String adShowUrl;
    public String imgUrl;
    public String link;
    public boolean visible = false;

    @Override
    public final String getImageUrl() {
        return this.imgUrl;
    }

    @Override
    public void parser(Object tag) {
        parseJson((JSONObject) tag);
    }

    public final void parseJson(JSONObject adObj) {
        // If a patch in patchRedirect handles the call, PatchProxy reports isSupported and the
        // body below is skipped. Every method that begins with this check behaves the same way.
        if (PatchProxy.proxy(new Object[]{adObj}, this, patchRedirect, false, 14567, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optString gives an empty string for a missing key, so each field is non-null after a
        // parse. A null adObj throws a NullPointerException.
        this.link = adObj.optString("link");
        this.imgUrl = adObj.optString("img");
        this.adShowUrl = adObj.optString("ad_show_url");
        this.adClickUrl = adObj.optString("ad_click_url");
    }
}
