/*
 * Reads an ImageLinkItem's image URL, link URL and component type from camelCase keys.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class UserTypeItem extends ImageLinkItem {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14329, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.imgUrl = jSONObject.optString("imgUrl");
        this.linkUrl = jSONObject.optString("linkUrl");
        // The userType value is stored as componentType; super.handleJson is not called, so no
        // other parsing runs.
        this.componentType = jSONObject.optString("userType");
    }
}
