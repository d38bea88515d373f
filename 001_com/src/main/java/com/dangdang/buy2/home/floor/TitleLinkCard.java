/*
 * Reads the inherited title and link from camelCase keys; getLinkKey works on them unchanged.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class TitleLinkCard extends TitleLink {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14304, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.handleJson is not called, so TitleLink's link_url key and the base item's parsing
        // are skipped.
        title = jSONObject.optString("title");
        linkUrl = jSONObject.optString("linkUrl");
    }
}
