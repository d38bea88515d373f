/*
 * Reads an image card from camelCase keys, taking mainTitle from "text".
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ImageTextCard extends ImageCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14307, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.handleJson is not called, so the base item's parsing and ImageCard's snake_case
        // keys are skipped, and contentEnname keeps whatever value it already had.
        this.imgUrl = jSONObject.optString("imgUrl");
        this.linkUrl = jSONObject.optString("linkUrl");
        this.mainTitle = jSONObject.optString("text");
    }
}
