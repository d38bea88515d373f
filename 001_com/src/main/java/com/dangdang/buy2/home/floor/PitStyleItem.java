/*
 * A styled pit parsed from camelCase keys: handleJson lets the base class store "dd_src", then
 * copies the style, background image, link, main title and subtitle with their colors, the label
 * text and colors, the image and the crowd info. Every value is kept as the raw string; nothing is
 * parsed or checked here.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PitStyleItem extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect29;
    public String pitStyle;
    public String bgImgUrl;
    public String linkUrl;
    public String mainTitle;
    public String mainTitleColor;
    public String subtitle;
    public String subtitleColor;
    public String crowdInfo;
    public String labelText;
    public String labelColor;
    public String labelTextColor;
    public String imgUrl;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect29, false, 14285, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        // optString falls back to "" for a missing key, so after this call none of these fields is
        // null.
        this.pitStyle = jSONObject.optString("pitStyle");
        this.bgImgUrl = jSONObject.optString("bgImgUrl");
        this.linkUrl = jSONObject.optString("linkUrl");
        this.mainTitle = jSONObject.optString("mainTitle");
        this.mainTitleColor = jSONObject.optString("mainTitleColor");
        this.subtitle = jSONObject.optString("subtitle");
        this.subtitleColor = jSONObject.optString("subtitleColor");
        this.labelText = jSONObject.optString("labelText");
        this.labelColor = jSONObject.optString("labelColor");
        this.labelTextColor = jSONObject.optString("labelTextColor");
        this.imgUrl = jSONObject.optString("imgUrl");
        this.crowdInfo = jSONObject.optString("crowdInfo");
    }
}
