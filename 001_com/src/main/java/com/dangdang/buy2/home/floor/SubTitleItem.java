/*
 * A subtitle row parsed from snake_case keys: after the base class reads "dd_src", handleJson
 * copies the subtitle text, link and subtitle color. TitleBgItem fills these same fields from
 * other keys.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class SubTitleItem extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect25;
    public String linkUrl;
    public String subTitle;
    public String subTitleColor;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect25, false, 14347, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        // Missing keys become "", not null.
        this.subTitle = jSONObject.optString("sub_title");
        this.linkUrl = jSONObject.optString("link_url");
        this.subTitleColor = jSONObject.optString("sub_title_color");
    }
}
