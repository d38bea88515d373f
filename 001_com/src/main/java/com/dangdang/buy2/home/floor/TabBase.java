/*
 * Holds a tab's text, link, text colour, image, and default and hot flags, read from snake_case
 * JSON after the base item's own parsing; HotTabItem reuses these fields with another key layout.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TabBase extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String imgUrl;
    public boolean isDefault = false;
    public boolean isHot = false;
    public String linkUrl;
    public String tabText;
    public String textColor;

    @Override
    public void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14328, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.tabText = jSONObject.optString("tab_text");
        this.linkUrl = jSONObject.optString("link_url");
        this.textColor = jSONObject.optString("text_color");
        this.imgUrl = jSONObject.optString("img_url");
        // Both flags are true only for the exact string "1", which includes a JSON number 1
        // because optString renders it as "1".
        this.isDefault = "1".equals(jSONObject.optString("is_default"));
        this.isHot = "1".equals(jSONObject.optString("is_hot"));
    }
}
