/*
 * Fills StyledCard's fields from a camelCase JSON layout with its own key names.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ThemedCard extends StyledCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14316, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.handleJson is not called, so StyledCard's snake_case keys are not read, and this
        // method leaves mainTitleColor, icon and iconFrontStyle unset.
        this.mainTitle = jSONObject.optString("mainTitle");
        this.mainBgColor = jSONObject.optString("mainBgColor");
        this.subTitle = jSONObject.optString("subTitle");
        this.subTitleColor = jSONObject.optString("subBgColor");
        this.imgUrl = jSONObject.optString("imgUrl");
        this.linkUrl = jSONObject.optString("linkUrl");
        this.backgroundImg = jSONObject.optString("bgImgUrl");
        this.bgColor = jSONObject.optString("bgc");
        // Here the image-only flag comes from the string "2" under pitBg, not from "1" under
        // is_only_img.
        this.isOnlyImg = "2".equals(jSONObject.optString("pitBg"));
    }
}
