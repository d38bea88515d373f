/*
 * Reads an ImageLink's two URLs from camelCase keys instead of snake_case ones.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class SimpleImageCard extends ImageLink {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14311, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.handleJson is not called, so neither ImageLink's keys nor the base item's parsing
        // run.
        this.imgUrl = jSONObject.optString("imgUrl");
        this.linkUrl = jSONObject.optString("linkUrl");
    }
}
