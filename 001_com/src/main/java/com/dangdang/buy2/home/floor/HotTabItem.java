/*
 * Fills the inherited TabBase fields from a camelCase JSON layout.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class HotTabItem extends TabBase {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14326, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.handleJson is not called, so neither TabBase's snake_case keys nor the base item's
        // own parsing run; tabText comes from "content" here.
        this.linkUrl = jSONObject.optString("linkUrl");
        this.tabText = jSONObject.optString("content");
        // optBoolean gives false when the key is absent, unlike TabBase, which checks for the
        // string "1".
        this.isHot = jSONObject.optBoolean("hotShow");
        this.isDefault = jSONObject.optBoolean("defaultPit");
        this.textColor = jSONObject.optString("contentColor");
        this.imgUrl = jSONObject.optString("imgUrl");
    }
}
