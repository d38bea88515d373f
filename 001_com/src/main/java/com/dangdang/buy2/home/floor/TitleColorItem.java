/*
 * Parses a subtitle and a title color from snake_case keys after the base class stores "dd_src";
 * both are kept as raw strings, and "" when missing.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class TitleColorItem extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect27;
    public String subTitle;
    public String titleColor;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy
                    .proxy(new Object[]{jSONObject}, this, patchRedirect27, false, 14348, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.subTitle = jSONObject.optString("sub_title");
        this.titleColor = jSONObject.optString("title_color");
    }
}
