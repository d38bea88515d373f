/*
 * A title banner parsed from camelCase keys: after the base source tag, handleJson copies the
 * image, link, title text and its color, a numeric title background, the background start and end
 * values, the background image and the crowd info.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TitleBannerItem extends BaseHomeItem implements HomeDataCallback {
    public static ChangeQuickRedirect patchRedirect20;
    public String bgEnd;
    public String bgImgUrl;
    public String bgStart;
    public String imgUrl;
    public String linkUrl;
    public String crowdInfo;
    public String titleContent;
    public String titleContentColor;
    public int titleBg;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect20, false, 14333, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        // The base handleJson returns early on null, but that return does not end this method, so
        // this null check is what keeps a null object from being read.
        if (jSONObject != null) {
            this.imgUrl = jSONObject.optString("imgUrl");
            this.linkUrl = jSONObject.optString("linkUrl");
            this.titleContent = jSONObject.optString("titleContent");
            this.titleContentColor = jSONObject.optString("titleContentColor");
            // titleBg falls back to 0 when the key is missing or its value is not numeric.
            this.titleBg = jSONObject.optInt("titleBg", 0);
            this.bgStart = jSONObject.optString("bgStart");
            this.bgEnd = jSONObject.optString("bgEnd");
            this.bgImgUrl = jSONObject.optString("bgImgUrl");
            this.crowdInfo = jSONObject.optString("crowdInfo");
        }
    }
}
